package com.ixdetia.health.common

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module: Glide's compiler generates GlideApp beside it.
 */
@GlideModule
class HealthGlideModule : AppGlideModule()
