/*
 * Wraps three schedule endpoints of ScheduleRepository for the UI. Each public method starts an
 * asynchronous Retrofit call with an authorization value and a user agent built from the stored
 * context. Its callback pushes the outcome into private MutableLiveData, which is exposed only as
 * read-only LiveData. Results go to scheduleCalendar, scheduleTimeLine or scheduleTake; a body
 * code other than 200 or an unsuccessful HTTP response sets statusCode and a message prefixed with
 * the method name. Only the timeline request drives progressBar, setting it to true before the
 * call and false on every error path.
 */
package kr.belravik.protector.data.viewModel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.belravik.protector.data.model.CommonModel
import kr.belravik.protector.data.model.ScheduleCalendarModel
import kr.belravik.protector.data.model.ScheduleTimeLineModel
import kr.belravik.protector.data.repository.ScheduleRepository
import kr.belravik.protector.utils.E777SharedPreferences
import kr.belravik.protector.utils.Utils
import kr.belravik.protector.utils.encryption.AES256Cipher

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

class ScheduleViewModel(private val mCtx: Context, private val repository: ScheduleRepository) : ViewModel() {

    /**
     * Shared by all three requests, so each message starts with the name of the calling method,
     * for example "getScheduleCalendarApi : ResponseError".
     */
    private val errorMessageData = MutableLiveData<String>()
    /**
     * Holds either the body's own code field, when HTTP succeeded but code was not 200, or the
     * HTTP status from response.code(); exceptions and transport failures leave it unchanged.
     */
    private val statusCodeData = MutableLiveData<Int>()
    private val progressBarData = MutableLiveData<Boolean>()
    private val scheduleCalendarData = MutableLiveData<ScheduleCalendarModel.ResponseData>()
    private val scheduleTimeLineData = MutableLiveData<ScheduleTimeLineModel.ResponseData>()
    private val scheduleTakeData = MutableLiveData<CommonModel>()

    /**
     * The public properties are read-only views, so only this class can post new values.
     */
    val errorMessage: LiveData<String> get() = errorMessageData
    val statusCode: LiveData<Int> get() = statusCodeData
    val progressBar: LiveData<Boolean> get() = progressBarData
    val scheduleCalendar: LiveData<ScheduleCalendarModel.ResponseData> get() = scheduleCalendarData
    val scheduleTimeLine: LiveData<ScheduleTimeLineModel.ResponseData> get() = scheduleTimeLineData
    val scheduleTake: LiveData<CommonModel> get() = scheduleTakeData

    /**
     * Requests calendar data for dateRange and posts model.data only when both the HTTP status and
     * the body's code indicate success.
     */
    fun getScheduleCalendarApi(authorization: String, dateRange: String) {
        repository.getScheduleCalendar(
            authorization, Utils.getUserAgent(mCtx), dateRange
        ).enqueue(object : Retrofit2Callback<ScheduleCalendarModel> {
            override fun onResponse(call: Call<ScheduleCalendarModel>, response: Response<ScheduleCalendarModel>) {
                super.onResponse(call, response)
                try {
                    // Success is checked at two levels: a 2xx HTTP status and then the body's own
                    // code, so a 2xx response whose body carries code 404 goes to the branch that
                    // posts 404 to statusCode.
                    if (response.isSuccessful && response.body() != null) {
                        val model = response.body()
                        if (model!!.code == 200) {
                            scheduleCalendarData.postValue(model.data)
                        } else {
                            statusCodeData.postValue(model.code)
                            errorMessageData.postValue("getScheduleCalendarApi : " + model.message)
                        }
                    } else {
                        statusCodeData.postValue(response.code())
                        errorMessageData.postValue("getScheduleCalendarApi : ResponseError")
                    }
                } catch (e: Exception) {
                    errorMessageData.postValue("getScheduleCalendarApi : " + e.message)
                }
            }

            // Runs when no response was received at all, so there is no status code to post and
            // only the throwable's message is reported.
            override fun onFailure(call: Call<ScheduleCalendarModel>, t: Throwable) {
                super.onFailure(call, t)
                errorMessageData.postValue("getScheduleCalendarApi : " + t.message)
            }
        })
    }

    fun getScheduleTimeLineApi(authorization: String, date: String) {
        // Posted before enqueue so observers can show progress while the request is in flight.
        progressBarData.postValue(true)
        repository.getScheduleTimeLine(
            authorization, Utils.getUserAgent(mCtx), date
        ).enqueue(object : Retrofit2Callback<ScheduleTimeLineModel> {
            override fun onResponse(call: Call<ScheduleTimeLineModel>, response: Response<ScheduleTimeLineModel>) {
                super.onResponse(call, response)
                try {
                    if (response.isSuccessful && response.body() != null) {
                        val model = response.body()
                        if (model!!.code == 200) {
                            scheduleTimeLineData.postValue(model.data)
                        } else {
                            statusCodeData.postValue(model.code)
                            errorMessageData.postValue("getScheduleTimeLineApi : " + model.message)
                            // Each error path of this request clears the progress flag on its own.
                            progressBarData.postValue(false)
                        }
                    } else {
                        statusCodeData.postValue(response.code())
                        errorMessageData.postValue("getScheduleTimeLineApi : ResponseError")
                        progressBarData.postValue(false)
                    }
                } catch (e: Exception) {
                    errorMessageData.postValue("getScheduleTimeLineApi : " + e.message)
                    progressBarData.postValue(false)
                }
            }

            override fun onFailure(call: Call<ScheduleTimeLineModel>, t: Throwable) {
                super.onFailure(call, t)
                errorMessageData.postValue("getScheduleTimeLineApi : " + t.message)
                progressBarData.postValue(false)
            }
        })
    }

    /**
     * Records that a medicine was taken, or deletes that record when takeFlag is true. The JSON
     * body is built, encrypted with AES256Cipher, and sent with the stored authorization for
     * comOptionTimeId; errors surface only through errorMessage and statusCode.
     */
    fun takeScheduleMedicineApi(
        pref: E777SharedPreferences,
        comOptionTimeId: Int,
        comMedicineID: String,
        takeAt: String,
        comScheduleId: Int,
        takeFlag: Boolean
    ) {
        try {
            val tempObj = JSONObject()
            tempObj.put("com_medicine_id", comMedicineID)
            tempObj.put("take_at", takeAt)

            // com_schedule_id is added only when recording a take, not when deleting one.
            if (!takeFlag) {
                tempObj.put("com_schedule_id", comScheduleId)
            }

            // A second object is filled from the first with every value read as a string, so a
            // comScheduleId of 12 is sent as "12".
            val obj = JSONObject()
            val keys = tempObj.keys()
            var key: String

            // The request body is encrypted with the user id as key
            val cipher = AES256Cipher(pref.userId!!)
            while (keys.hasNext()) {
                key = keys.next()
                obj.put(key, tempObj.getString(key))
            }

            // The encoded string, not the plain JSON, becomes the request body.
            val enBody = cipher.encode(obj.toString())

            // takeFlag true selects the "/delete" variant of the endpoint.
            repository.takeScheduleMedicine(
                pref.authorization!!, Utils.getUserAgent(mCtx), enBody, if (takeFlag) "/delete" else "", comOptionTimeId
            ).enqueue(object : Retrofit2Callback<CommonModel> {
                override fun onResponse(call: Call<CommonModel>, response: Response<CommonModel>) {
                    super.onResponse(call, response)
                    try {
                        if (response.isSuccessful && response.body() != null) {
                            val model = response.body()

                            // Unlike the calendar and timeline requests, the body is posted even
                            // when its code is not 200, so scheduleTake observers also receive
                            // failed results alongside statusCode and errorMessage.
                            scheduleTakeData.postValue(model)
                            if (model!!.code != 200) {
                                statusCodeData.postValue(model.code)
                                errorMessageData.postValue("takeScheduleMedicineApi : " + model.message)
                            }
                        } else {
                            statusCodeData.postValue(response.code())
                            errorMessageData.postValue("takeScheduleMedicineApi : ResponseError")
                        }
                    } catch (e: Exception) {
                        errorMessageData.postValue("takeScheduleMedicineApi : " + e.message)
                    }
                }

                override fun onFailure(call: Call<CommonModel>, t: Throwable) {
                    super.onFailure(call, t)
                    errorMessageData.postValue("takeScheduleMedicineApi : " + t.message)
                }
            })
        } catch (e: Exception) {
            errorMessageData.postValue("takeScheduleMedicineApi : " + e.message)
        }
    }
}
