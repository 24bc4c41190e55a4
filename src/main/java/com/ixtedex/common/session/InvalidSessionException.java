/*
 * Checked exception for an invalid session; getMessage returns one fixed text and ignores any
 * other message.
 */
package com.ixtedex.common.session;

public class InvalidSessionException extends Exception {

    @Override
    public String getMessage(){
        return "The current user session is invalid";
    }

}
