package com.ixtedex.video.logging

typealias VideoLogDatabaseManager = VideoLogger
