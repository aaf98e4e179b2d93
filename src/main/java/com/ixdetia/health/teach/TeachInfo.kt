package com.ixdetia.health.teach

import java.io.Serializable

/**
 * One entry of the teach list (asset teachinfo.json): its title and the url of its video.
 */
class TeachInfo : Serializable {
    var title: String? = null
    var url: String? = null
}
