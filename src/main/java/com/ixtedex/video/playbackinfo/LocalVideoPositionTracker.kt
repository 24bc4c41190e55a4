package com.ixtedex.video.playbackinfo

typealias LocalVideoPositionTracker = com.ixtedex.video.controller.PlayerController
