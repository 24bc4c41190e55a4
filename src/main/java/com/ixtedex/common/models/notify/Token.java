/*
 * Holds one token string, passed in through the constructor.
 */
package com.ixtedex.common.models.notify;

public class Token {
    String token;

    public Token(String token) {
        this.token = token;
    }
}
