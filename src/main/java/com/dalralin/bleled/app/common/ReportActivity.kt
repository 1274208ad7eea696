/*
 * Lets the user submit a text report about an entry described by a ModelReport passed in the
 * intent, and picks both the screen wording and the server API from its category type. onCreate
 * reads the report and type before initView and showName, which both branch on whether type is at
 * or below the ads ordinal. onSend checks the text and hands it to report. report builds the
 * request map and reacts to the network result by showing progress, then either finishing with
 * RESULT_OK or toasting the error.
 */
package com.dalralin.bleled.app.common

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.google.gson.reflect.TypeToken
import com.dalralin.bleled.R
import com.dalralin.bleled.data.DataRepository
import com.dalralin.bleled.data.model.BaseModel
import com.dalralin.bleled.data.model.ModelCategory.ECategoryType
import com.dalralin.bleled.data.model.ModelReport
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.data.remote.shequ.BaseResponse
import com.dalralin.bleled.data.remote.shequ.IShequService.EAPIName
import com.dalralin.bleled.databinding.ActivityReportBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity
import com.dalralin.bleled.util.arch.network.NetworkResult

class ReportActivity : BaseBindingActivity<ActivityReportBinding>() {

    private var report: ModelReport? = null
    /**
     * Ordinal of an ECategoryType, copied from the report so that initView, showName and report
     * can branch on it.
     */
    private var type: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report)

        // The cast requires INTENT_DATA to hold a ModelReport, and type must be set here before
        // initView reads it.
        report = intent.getSerializableExtra("INTENT_DATA") as ModelReport
        type = report!!.type

        initView()

        showName(report!!.name)
    }

    fun onBack(view: View) {
        finish()
    }

    fun onBG(view: View) {
        hideKeyboard()
    }

    fun onSend(view: View) {

        val content = binding.etContent.text

        // Empty text only shows the hint toast; no request is sent.
        if (content.isEmpty()) {
            CommonUtil.showToast(this, R.string.report_content_hint_cn)
            return
        }

        report(content.toString())
    }

    fun onUserStop(view: View) {
        // report reads this toggled selected state later as block_yn, and sends it only for user
        // reports.
        binding.tvUserStop.isSelected = !binding.tvUserStop.isSelected
    }

    override fun initView() {
        super.initView()

        // Hands this activity to the layout's view variable so that layout expressions can reach
        // its methods.
        binding.view = this

        // At or below the ads ordinal the screen is an article report: the block toggle is hidden
        // and the title changes.
        if (type <= ECategoryType.ads.ordinal) {
            binding.tvUserStop.visibility = View.GONE
            binding.tvTitle.setText(R.string.article_report)
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the live character count of the content field.
                binding.tvCnt.setText("" + binding.etContent.text.length)
            }
        })
    }

    private fun hideKeyboard() {
        CommonUtil.hideKeyboard(binding.etContent)
    }

    private fun showName(name: String) {

        val format = getString(R.string.user_report_format)
        val content = String.format(format, name)
        var text = SpannableString(content)
        val font = ResourcesCompat.getFont(this, R.font.notosanscjk_kr_bold)

        // In this branch the user format built above is replaced by the board format. The first
        // name.length + 2 characters are colored and bolded, so the name abc gives a span over
        // indexes 0 to 4. The user branch covers one character fewer.
        if (type <= ECategoryType.ads.ordinal) {
            val format = getString(R.string.board_report_format)
            val content = String.format(format, name)
            text = SpannableString(content)

            var color = resources.getColor(R.color.colorPrimaryDark)
            text.setSpan(ForegroundColorSpan(color), 0, name.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(CustomTypefaceSpan(font!!), 0, name.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            var color = resources.getColor(R.color.colorPrimaryDark)
            text.setSpan(ForegroundColorSpan(color), 0, name.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(CustomTypefaceSpan(font!!), 0, name.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.tvContent.text = text

    }

    private fun report(content: String) {
        val repository = DataRepository.provideDataRepository(this)
        val prefDataSource = repository.prefDataSource

        // Without a stored user the method returns silently, with no request and no feedback.
        if (prefDataSource.user == null) return

        val access_token = prefDataSource.user!!.access_token

        // Defaults to the peer report API. Any type other than ads, pdt or company keeps it and
        // sends peer_user_uid and block_yn, which is y when the toggle is selected and n
        // otherwise.
        var name = EAPIName.peer_report
        var map = hashMapOf<String, String?>("access_token" to access_token, "contents" to content)

        if (type == ECategoryType.ads.ordinal) {
            name = EAPIName.ad_report
            map.put("ad_uid", report?.uid)
        } else if (type == ECategoryType.pdt.ordinal) {
            name = EAPIName.product_report
            map.put("product_uid", report?.uid)
        } else if (type == ECategoryType.company.ordinal) {
            name = EAPIName.company_report
            map.put("company_uid", report?.uid)
        } else {
            map.put("peer_user_uid", report?.uid)
            map.put("block_yn", if (binding.tvUserStop.isSelected) "y" else "n")
        }

        // Shadows the type field: from here on, type is the Gson reflective type used to parse the
        // reply as BaseResponse<BaseModel>.
        val type = object : TypeToken<BaseResponse<BaseModel>>() {}.type
        repository.callApi(name, map, type, object : NetworkObserver<BaseResponse<BaseModel>>() {

            override fun onChanged(result: NetworkResult<BaseResponse<BaseModel>>?) {
                super.onChanged(result)

                result ?: return

                // Loading shows progress, and every other status hides it. Success then sets
                // RESULT_OK, closes the screen and toasts success, while any other status toasts
                // the message from getErrStr.
                when (result.status.value) {
                    NetworkResult.Status.loading -> showProgress()
                    else -> {
                        hideProgress()

                        if (result.status.value == NetworkResult.Status.success) {
                            setResult(Activity.RESULT_OK)
                            this@ReportActivity.finish()

                            CommonUtil.showToast(this@ReportActivity, R.string.msg_report_success)
                        } else {
                            CommonUtil.showToast(this@ReportActivity, getErrStr(result))
                        }
                    }
                }
            }
        })
    }
}
