package com.ixtedex.video.logging.videosession

typealias AppVideoSessionHandler = com.ixtedex.video.logging.session.VideoSessionProvider
