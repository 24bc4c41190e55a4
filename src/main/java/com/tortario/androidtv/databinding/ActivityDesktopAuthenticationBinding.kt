package com.tortario.androidtv.databinding

/** The name the desktop authentication screen uses for the binding of activity_desktop_authentication. */
typealias ActivityDesktopAuthenticationBinding = AbstractAccountDesktopBinding
