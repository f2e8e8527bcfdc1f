/*
 * Dagger module that builds the review/question screen's scoped objects from the activity and its
 * RecyclerView: a presenter with the activity as its view, the type and product id read from the
 * launching intent's extras, and an adapter.
 */
package com.welmevan.vmore.screen.product

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.adapter.ReviewQuestionAdapter
import com.welmevan.vmore.app.ReviewQuestionActivityScope
import com.welmevan.vmore.enum_.ReviewQuestionType
import com.welmevan.vmore.interactor.ProductInteractor

import dagger.Module
import dagger.Provides

@Module
class ReviewQuestionActivityModule(var reviewQuestionActivity: ReviewQuestionActivity, var recyclerView: RecyclerView) {

    @ReviewQuestionActivityScope
    @Provides
    fun providePresenter(productInteractor: ProductInteractor): ReviewQuestionActivityContract.Presenter {
        return ReviewQuestionActivityPresenterImpl(productInteractor,reviewQuestionActivity)
    }

    @ReviewQuestionActivityScope
    @Provides
    fun provideType(): ReviewQuestionType? {
        // Null when the intent, its extras or the type extra is missing.
        return reviewQuestionActivity.intent?.extras?.get(ReviewQuestionActivity.EXTRA_TYPE) as ReviewQuestionType?
    }

    @ReviewQuestionActivityScope
    @Provides
    fun provideProductId(): String? {
        return reviewQuestionActivity.intent?.extras?.getString(ReviewQuestionActivity.EXTRA_PRODUCT_ID)
    }

    @ReviewQuestionActivityScope
    @Provides
    fun provideAdapter(): ReviewQuestionAdapter {
        // Providing the adapter also gives the RecyclerView a vertical linear layout manager and
        // attaches the adapter, so the list is wired as soon as the adapter is injected.
        val adapter = ReviewQuestionAdapter(reviewQuestionActivity)

        recyclerView.layoutManager = LinearLayoutManager(reviewQuestionActivity)
        recyclerView.adapter = adapter

        return adapter
    }

}
