/*
 * Hands out the view models of the app. obtainViewModel wraps the caller's ViewModelStore in a
 * ViewModelProvider with a new factory, and the provider calls create only when that store holds
 * no instance of the class yet. create fetches the repository and picks the constructor from a
 * fixed table keyed by the exact class. Any class not in the table throws
 * IllegalArgumentException. The factory keeps no fields, so using a fresh one per call does not
 * change which instance comes back.
 */
package com.dalralin.bleled.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.dalralin.bleled.app.category.CategoryViewModel
import com.dalralin.bleled.app.chat.ChatViewModel
import com.dalralin.bleled.app.detail.ads.AdsViewModel
import com.dalralin.bleled.app.detail.company.CompanyViewModel
import com.dalralin.bleled.app.detail.product.PdtViewModel
import com.dalralin.bleled.app.detail.profile.ProfileViewModel
import com.dalralin.bleled.app.detail.review.ReviewViewModel
import com.dalralin.bleled.app.login.LoginViewModel
import com.dalralin.bleled.app.main.MainViewModel
import com.dalralin.bleled.app.main.alarm.AlarmViewModel
import com.dalralin.bleled.app.main.search.SearchViewModel
import com.dalralin.bleled.app.mypage.MyPageViewModel
import com.dalralin.bleled.app.mypage.block.BlockViewModel
import com.dalralin.bleled.app.mypage.collect.CollectViewModel
import com.dalralin.bleled.app.mypage.edit.UserEditViewModel
import com.dalralin.bleled.app.mypage.faqnotice.FaqNoticeViewModel
import com.dalralin.bleled.app.mypage.jim.JimViewModel
import com.dalralin.bleled.app.mypage.pdthistory.PdtHistoryViewModel
import com.dalralin.bleled.app.write.WriteViewModel
import com.dalralin.bleled.data.DataRepository

/**
 * Builds every view model of the app with a DataRepository on the application context. A view
 * model lives in the given store, so the same store gives back the same instance.
 */
class ViewModelFactory private constructor() : ViewModelProvider.Factory {

    companion object {
        /**
         * The store passed in sets the lifetime, so an activity passing its own viewModelStore
         * gets one instance for as long as that store is not cleared.
         */
        fun <T : ViewModel> obtainViewModel(store: ViewModelStore, cls: Class<T>): T =
            ViewModelProvider(store, ViewModelFactory()).get(cls)
    }

    /**
     * The cast to T holds because each branch builds exactly the class it was matched on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This lookup runs on every create call before the class is matched, so an unknown class
        // still makes the call before the exception is thrown.
        val repository = DataRepository.provideDataRepository(MyApplication.getGlobalApplicationContext())
        // The match compares Class objects by equality, so a subclass of a listed view model is
        // not matched and lands in the else branch.
        return when (modelClass) {
            AdsViewModel::class.java -> AdsViewModel(repository)
            AlarmViewModel::class.java -> AlarmViewModel(repository)
            BlockViewModel::class.java -> BlockViewModel(repository)
            CategoryViewModel::class.java -> CategoryViewModel(repository)
            ChatViewModel::class.java -> ChatViewModel(repository)
            CollectViewModel::class.java -> CollectViewModel(repository)
            CompanyViewModel::class.java -> CompanyViewModel(repository)
            FaqNoticeViewModel::class.java -> FaqNoticeViewModel(repository)
            JimViewModel::class.java -> JimViewModel(repository)
            LoginViewModel::class.java -> LoginViewModel(repository)
            MainViewModel::class.java -> MainViewModel(repository)
            MyPageViewModel::class.java -> MyPageViewModel(repository)
            PdtHistoryViewModel::class.java -> PdtHistoryViewModel(repository)
            PdtViewModel::class.java -> PdtViewModel(repository)
            ProfileViewModel::class.java -> ProfileViewModel(repository)
            ReviewViewModel::class.java -> ReviewViewModel(repository)
            SearchViewModel::class.java -> SearchViewModel(repository)
            UserEditViewModel::class.java -> UserEditViewModel(repository)
            WriteViewModel::class.java -> WriteViewModel(repository)
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        } as T
    }
}
