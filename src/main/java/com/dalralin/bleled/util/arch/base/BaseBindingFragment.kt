/*
 * Gives fragments a data binding inflated from the layout id each subclass returns; binding exists
 * only after onCreateView, and it follows the view lifecycle, so bound LiveData stops updating
 * once the fragment's view is destroyed.
 */
package com.dalralin.bleled.util.arch.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * binding is inflated from getLayoutId() in onCreateView.
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment() {

    lateinit var binding: B

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    open fun initView() {
    }
}
