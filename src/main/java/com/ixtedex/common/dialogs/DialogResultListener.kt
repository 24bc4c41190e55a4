/*
 * Callback that receives a result bundle from a dialog, paired with an integer request code.
 */
package com.ixtedex.common.dialogs

import android.os.Bundle

interface DialogResultListener {
    fun onDialogResult(requestCode: Int, data: Bundle)
}
