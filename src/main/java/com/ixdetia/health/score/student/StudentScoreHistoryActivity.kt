/*
 * Declares a score-history activity that overrides the two BaseActivity hooks.
 */
package com.ixdetia.health.score.student

import com.ixdetia.basekit.ui.BaseActivity

class StudentScoreHistoryActivity : BaseActivity() {
    override fun observeViewModel() {
        TODO("Not yet implemented")
    }

    override fun initViewBinding() {
        TODO("Not yet implemented")
    }
}
