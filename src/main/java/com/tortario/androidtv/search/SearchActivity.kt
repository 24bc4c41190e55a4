/*
 * onCreate injects the shared SearchItem and binds it to the search layout. On a first creation
 * only, it also adds a SearchFragment to the binding's frame.
 */
package com.tortario.androidtv.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.tortario.androidtv.R
import com.tortario.androidtv.databinding.SearchResultBinding
import com.tortario.androidtv.injection.InjectActivity
import javax.inject.Inject

/**
 * In-app search: the search fragment with the no-results message of the shared SearchItem.
 */
class SearchActivity : InjectActivity() {

    @Inject lateinit var presenter: SearchItem

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, SearchActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must precede setSearchItem, since presenter is lateinit until injected.
        commonActivityComponent.inject(this)
        val binding = DataBindingUtil.setContentView<SearchResultBinding>(this, R.layout.activity_search)
        binding.setSearchItem(presenter)
        // After recreation the fragment manager restores the existing SearchFragment, so adding
        // another would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(binding.frame.id, SearchFragment()).commit()
        }
    }
}
