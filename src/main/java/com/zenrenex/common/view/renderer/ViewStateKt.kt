package com.zenrenex.common.view.renderer
