package com.boomerang.androidtv

import android.Manifest
import android.content.pm.PackageManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

/**
 * The host's install-time grant: like a device installing the app, Robolectric's context answers
 * "granted" for the normal permissions that the manifest asks for (App starts Segment, which
 * checks INTERNET). robolectric.properties applies it to every test.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
class InstalledPermissionsShadow : ShadowContextImpl() {
    @Implementation
    public override fun checkCallingOrSelfPermission(permission: String): Int =
            if (permission in NORMAL) PackageManager.PERMISSION_GRANTED else super.checkCallingOrSelfPermission(permission)

    private companion object {
        val NORMAL = setOf(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
    }
}
