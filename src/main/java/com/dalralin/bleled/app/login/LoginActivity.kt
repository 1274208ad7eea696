/*
 * Drives a phone-number login screen. The user enters a phone number, asks for an auth code, then
 * submits the 6-digit code; each button handler checks the input and hands off to LoginViewModel.
 * Results come back through the LiveData observers registered in initViewModel. A sent-code signal
 * shows the code entry area and starts a 300-second countdown, and a loaded user opens the main
 * screen. API error codes decide between a toast, the signup screen and a support email. The
 * countdown runs on a java.util.Timer thread and shares the time field with onSendCode, which
 * refuses a resend while time is nonzero.
 */
package com.dalralin.bleled.app.login

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.main.MainActivity
import com.dalralin.bleled.data.model.ModelArea
import com.dalralin.bleled.data.model.ModelUser
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.ApiException
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.databinding.ActivityLoginBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity
import com.dalralin.bleled.util.arch.network.NetworkResult
import java.util.Timer
import java.util.TimerTask

class LoginActivity : BaseBindingActivity<ActivityLoginBinding>() {
    companion object {
        /**
         * Length of the resend lock-out in seconds; 300 shows as 05:00.
         */
        const val TimerMaxSeconds = 300
    }

    private var viewModel: LoginViewModel? = null
    private var area: ModelArea? = null
    private var timerTask: Timer? = null
    /**
     * Seconds left in the countdown. The timer thread writes it and the UI thread reads it; 0
     * means a new code may be requested.
     */
    var time = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // area is null when the extra is missing or is not a ModelArea; it is only passed on to
        // signup.
        area = intent.extras?.getSerializable("INTENT_DATA") as? ModelArea
        initView()
        initViewModel()
        viewModel?.start(false)
    }

    fun onBack(view: View) {
        finish()
    }

    fun onBG(view: View) {
        hideKeyboard()
    }

    fun onSendCode(view: View) {
        val phone: String = binding?.etPhone?.text.toString()
        // Only the length is checked, so any input of 11 or more characters passes.
        if (phone.length < 11) {
            CommonUtil.showToast(this, R.string.input_valid_phone)
            return
        }

        if (time != 0) {
            // Rounds the remaining time up to whole minutes, e.g. time 125 gives 2 + 1 = 3.
            val minutes = (time / 60) + 1
            val msg: String = String.format(getString(R.string.msg_auth_time_limit_format), minutes)
            CommonUtil.showToast(this, msg)
            return
        }

        hideKeyboard()
        viewModel?.sendAuthCode(phone)
    }

    fun onStart(view: View) {
        val code: String = binding?.etCode?.text.toString()
        // Only codes of exactly 6 characters reach the view model.
        if (code.isEmpty() || code.length != 6) {
            CommonUtil.showToast(this, R.string.input_auth)
            return
        }

        hideKeyboard()
        viewModel?.checkCodeLogin(binding?.etPhone?.text.toString(), code)
    }

    fun onAgreement(view: View) {
        hideKeyboard()

        val appInfo = viewModel?.appInfo
        CommonUtil.goUrl(this, appInfo?.license_url)
    }

    override fun initView() {
        super.initView()
        // set text  underline
        binding?.btnAgreement?.paintFlags = (binding?.btnAgreement?.paintFlags!! or Paint.UNDERLINE_TEXT_FLAG)
        binding?.llAuth?.visibility = View.GONE
    }

    private fun initViewModel() {
        viewModel = ViewModelFactory.obtainViewModel(viewModelStore, LoginViewModel::class.java)
        // A null value counts as not loading.
        viewModel?.isLoading?.observe(this, Observer { value: Boolean? ->
            if (value == true) {
                showProgress()
            } else {
                hideProgress()
            }
        })
        viewModel?.networkErrorLiveData?.observe(this, Observer { error: NetworkResult<Any>? ->
            if (error != null) {
                val exception: Throwable? = NetworkObserver.getErrorException(error)
                if (exception is ApiException) {
                    // Code 253 shows a bad-code toast and 201 opens signup, and both return early.
                    // Codes 203 to 205 open a support email when an address is known, then still
                    // fall through to the generic error toast.
                    if (exception.code == 253) {
                        CommonUtil.showToast(this, R.string.msg_auth_check_bad)
                        return@Observer
                    } else if (exception.code == 201) {
                        this.goSignup()
                        return@Observer
                    } else if (exception.code >= 203 && exception.code <= 205) {
                        val appInfo = viewModel?.appInfo
                        if (appInfo?.support_email != null)
                            CommonUtil.sendEmail(this, appInfo.support_email, this.getString(R.string.app_name), "")
                    }
                }

                CommonUtil.showToast(this, NetworkObserver.getErrorMsg(this@LoginActivity, error))
            }
        })
        viewModel?.sentAuthLiveData?.observe(this, Observer<Boolean> { sent: Boolean? ->
            if (sent == null) {
                return@Observer
            }

            // The toast and countdown run only when sent is true. stopTimer posts false here to
            // hide the area again.
            binding?.llAuth?.visibility = if (sent) View.VISIBLE else View.GONE
            if (binding?.llAuth?.visibility == View.VISIBLE) {
                CommonUtil.showToast(this, R.string.msg_auth_send_success)
                startTimer()
            }
        })

        // user login
        viewModel?.userLiveData?.observe(this, Observer { userDetail: ModelUserDetail? ->
            if (userDetail != null) {
                // Any non-null user detail counts as a successful login.
                goMain()
            }
        })
    }

    private fun hideKeyboard() {
        CommonUtil.hideKeyboard(binding?.etPhone!!)
        CommonUtil.hideKeyboard(binding?.etCode!!)
    }

    private fun startTimer() {
        // Cancels any earlier countdown so only one timer decrements time.
        timerTask?.cancel()
        time = TimerMaxSeconds
        timerTask = Timer(false)
        // The first tick fires at once and later ticks every second, so with time 300 the display
        // first shows 04:59.
        timerTask!!.schedule(object : TimerTask() {
            override fun run() {
                time--
                val minutes: Int = time / 60
                val seconds: Int = time % 60
                runOnUiThread {
                    binding?.tvTime?.text = "${CommonUtil.digitTwo(minutes)}:${CommonUtil.digitTwo(seconds)}"
                }

                // At zero the task cancels its own timer, and stopTimer resets the display.
                if (time <= 0)
                    stopTimer()
            }
        }, 0L, 1000L)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer thread so it no longer ticks after the activity is destroyed.
        timerTask?.cancel()
    }

    internal fun stopTimer() {
        timerTask?.cancel()
        runOnUiThread {
            binding?.tvTime?.text = "00:00"
            // Posting false hides the code entry area through the sentAuthLiveData observer.
            viewModel?.sentAuthLiveData?.setValue(false)
        }
    }

    private fun goSignup() {
        val user = ModelUserDetail()
        user.area_info = area
        user.phone = binding?.etPhone?.text.toString()
        user.user_info = ModelUser()
        // The typed auth code reaches SignupActivity in the access_token field.
        user.access_token = binding?.etCode?.text.toString()  // auth code

        val intent = Intent(this, SignupActivity::class.java)
        intent.putExtra("INTENT_USER", user)
        startActivity(intent)
    }

    private fun goMain() {
        val intent = Intent(this, MainActivity::class.java)
        // Clears the task so the back button from main does not return to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("INTENT_TYPE", true)
        startActivity(intent)
    }
}
