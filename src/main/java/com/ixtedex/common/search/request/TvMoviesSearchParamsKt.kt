package com.ixtedex.common.search.request
