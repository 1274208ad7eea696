/*
 * Screen for viewing and editing the meeting time of a chat room deal. The chat room detail
 * arrives as an intent extra and is stored in ChatViewModel's chatRoomDetailLiveData. showAlarm
 * then lays out the buttons depending on whether the room's info reports isDealSell(). onChange
 * picks a date and time into promiseTime. onComplete and onDelete send the result through
 * setTransPromise. When transCompleted turns true, the activity returns RESULT_OK and closes.
 */
package com.dalralin.bleled.app.chat

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View

import androidx.lifecycle.Observer

import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.getTransTimeFormat
import com.dalralin.bleled.data.model.ModelChatRoomDetail
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.databinding.ActivityTransMeetBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity
import com.dalralin.bleled.util.view.dialog.AlertDialog

import java.util.Calendar
import java.util.Date

class TransMeetActivity : BaseBindingActivity<ActivityTransMeetBinding>() {
    /**
     * Chosen meeting moment. It stays null until the user picks one or showAlarm loads an existing
     * alarm_time, and onComplete refuses to save on the sell side while it is null.
     */
    private var promiseTime: Date? = null

    private lateinit var viewModel: ChatViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_trans_meet)

        // The safe cast yields null when the extra is missing or of another type; showAlarm then
        // skips all layout and onComplete does nothing.
        val chatRoomDetail = intent.getSerializableExtra("INTENT_DATA") as? ModelChatRoomDetail

        initView()
        // Must run before the next line, because viewModel is lateinit and reading it earlier
        // would throw.
        initViewModel()
        viewModel.chatRoomDetailLiveData.value = chatRoomDetail
        showAlarm(chatRoomDetail)
    }

    fun onBack(view: View) {
        finish()
    }

    /**
     * Saves the meeting time; asks for confirmation when an existing time is being replaced.
     */
    fun onComplete(view: View) {
        // Without room detail there is nothing to save.
        if (viewModel.chatRoomDetailLiveData.value == null)
            return

        val chatRoomInfo = viewModel.chatRoomDetailLiveData.value!!.chat_room_info

        if (chatRoomInfo.isDealSell() && promiseTime == null) {
            CommonUtil.showToast(this, R.string.msg_select_time)
            return
        }

        // On the sell side the picked time is sent formatted as "yyyy-MM-dd HH:mm:ss". Replacing
        // an existing alarm_time first asks for confirmation, showing the old time and sending the
        // toggle state. A first-time save sends the alarm flag as true whatever the toggle shows.
        if (chatRoomInfo.isDealSell()) {
            val promiseTimeStr = CommonUtil.getDateFormat(promiseTime, "yyyy-MM-dd HH:mm:ss")
            if (chatRoomInfo.alarm_time.isNotEmpty()) {
                val alarmTime = CommonUtil.getDateFromServer(chatRoomInfo.alarm_time)
                val alarmFormat = CommonUtil.getDateString(getTransTimeFormat(this, alarmTime), alarmTime)
                val msgFormat = getString(R.string.msg_trasmeet_modify_format)

                val message = String.format(msgFormat, alarmFormat)
                AlertDialog.Builder(this)
                        .setMessage(message)
                        .setPositiveButton(R.string.yes, { di, i ->
                            viewModel.setTransPromise(promiseTimeStr, binding.ivToggle.isSelected)
                        })
                        .setNegativeButton(R.string.no, { di, i -> })
                        .show()
            } else {
                viewModel.setTransPromise(promiseTimeStr, true)
            }
        } else {
            // Outside the sell side no time is sent, only the alarm toggle state.
            viewModel.setTransPromise("", binding.ivToggle.isSelected)
        }
    }

    /**
     * After confirmation, clears the meeting by sending an empty time with the alarm off.
     */
    fun onDelete(view: View) {
        AlertDialog.Builder(this)
                .setMessage(getString(R.string.msg_trasmeet_delete))
                .setPositiveButton(R.string.yes, { di, i ->
                    viewModel.setTransPromise("", false)
                })
                .setNegativeButton(R.string.no, { di, i -> })
                .show()
    }

    fun onChange(view: View) {
        showDateTimePicker { date ->
            promiseTime = date
            // The label is formatted the same way as in showAlarm, so a picked time and a loaded
            // time look alike.
            val alarmFormat = CommonUtil.getDateString(getTransTimeFormat(this, date), date)
            binding.tvMeetTime.setText(alarmFormat)
        }
    }

    fun onAlarm(view: View) {
        // Flips the tapped view's selected state; onComplete reads the alarm flag from ivToggle's
        // selected state.
        view.isSelected = !view.isSelected
    }

    override fun initView() {
        super.initView()
        // Hands this activity to the binding's view variable.
        binding.view = this
    }

    private fun initViewModel() {
        // The view model is scoped to this activity's viewModelStore.
        viewModel = ViewModelFactory.obtainViewModel(viewModelStore, ChatViewModel::class.java)
        // isLoading and networkErrorLiveData are nullable, so the safe calls skip observing when
        // they are absent.
        viewModel.isLoading?.observe(this, Observer { isLoading ->
            if (isLoading == true) {
                showProgress()
            } else {
                hideProgress()
            }
        })
        viewModel.networkErrorLiveData?.observe(this, Observer { netError ->
            netError?.let {
                CommonUtil.showToast(this, NetworkObserver.getErrorMsg(this, netError))
            }
        })

        // Only a true value ends the screen; a false value leaves it open.
        viewModel.transCompleted.observe(this, Observer { isCompleted ->
            if (isCompleted) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    private fun showAlarm(chatRoomDetail: ModelChatRoomDetail?) {
        if (chatRoomDetail == null)
            return

        val chatRoomInfo = chatRoomDetail.chat_room_info

        if (chatRoomInfo.isDealSell()) {
            binding.btnChange.visibility = View.VISIBLE
            binding.btnRemove.visibility = View.VISIBLE
            binding.textView5.visibility = View.VISIBLE

            // A sell room with no alarm hides the remove button and linearLayout6 and shows the
            // placeholder text.
            if (chatRoomInfo.alarm_time.isNullOrEmpty()) {
                binding.btnRemove.visibility = View.GONE
                binding.linearLayout6.visibility = View.GONE
                binding.tvMeetTime.setText(R.string.no_info_cn)
            } else {
                binding.btnRemove.visibility = View.VISIBLE
                binding.linearLayout6.visibility = View.VISIBLE

                val date = CommonUtil.getDateFromServer(chatRoomInfo.alarm_time)
                val dateString = CommonUtil.getDateString(getTransTimeFormat(this, date), date)
                binding.tvMeetTime.setText(dateString)

                // Preloading promiseTime lets onComplete save without a new pick; the toggle
                // starts selected only when prev_alarm_time is non-empty.
                promiseTime = date
                binding.ivToggle.isSelected = !chatRoomInfo.prev_alarm_time.isNullOrEmpty()
            }

        } else {
            // Other rooms cannot change or remove the time and only see it or the placeholder.
            binding.btnChange.visibility = View.GONE
            binding.btnRemove.visibility = View.GONE
            binding.textView5.visibility = View.GONE
            if (chatRoomInfo.alarm_time.isNullOrEmpty()) {
                binding.tvMeetTime.setText(R.string.no_info_cn)
            } else {
                val date = CommonUtil.getDateFromServer(chatRoomInfo.alarm_time)
                val dateString = CommonUtil.getDateString(getTransTimeFormat(this, date), date)
                binding.tvMeetTime.setText(dateString)
            }

            binding.ivToggle.isSelected = !chatRoomInfo.prev_alarm_time.isNullOrEmpty()
        }
    }

    /**
     * The date dialog opens on today's date. After a date is chosen, a time dialog opens at the
     * current hour and minute in the device's 12/24-hour style. The callback runs only once both
     * are set. Seconds and milliseconds stay as they were when the date was chosen.
     */
    private fun showDateTimePicker(callback: (Date) -> Unit) {
        val c = Calendar.getInstance()
        val cDay = c.get(Calendar.DAY_OF_MONTH)
        val cMonth = c.get(Calendar.MONTH)
        val cYear = c.get(Calendar.YEAR)

        DatePickerDialog(this,
                DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                    val timeCalendar = Calendar.getInstance()
                    val hour = timeCalendar.get(Calendar.HOUR_OF_DAY)
                    val minute = timeCalendar.get(Calendar.MINUTE)
                    TimePickerDialog(this,
                            TimePickerDialog.OnTimeSetListener { timeView, hourOfDay, minute ->
                                timeCalendar.set(Calendar.YEAR, year)
                                // The dialog's month is zero-based like Calendar.MONTH, so it is
                                // set unchanged.
                                timeCalendar.set(Calendar.MONTH, month)
                                timeCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                                timeCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                                timeCalendar.set(Calendar.MINUTE, minute)
                                callback(timeCalendar.time)
                            }, hour, minute, DateFormat.is24HourFormat(this)).show()
                },
                cYear, cMonth, cDay)
                .show()
    }
}
