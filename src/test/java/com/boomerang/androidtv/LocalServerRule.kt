package com.boomerang.androidtv

import localserver.LocalServer
import org.junit.rules.ExternalResource
import java.net.URI

/** The local server, running during each test at the port of the app's server setting (boomerang.server.url). */
class LocalServerRule : ExternalResource() {

    val port = URI(BuildConfig.SERVER_URL).port
    var server = LocalServer()

    override fun before() {
        server.start(port)
    }

    override fun after() = server.stop()
}
