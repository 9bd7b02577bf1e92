/*
 * Fetches the server list through MainRepository and publishes the outcome as LiveData. A
 * successful response with a body goes to countryList; an HTTP error, a missing body or a network
 * failure goes to errorMessage as text. Each getAllCountry call starts one new request.
 */
package com.free.unlimited.hotspot.vpn.apimodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.free.unlimited.hotspot.vpn.model.Server
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainModelClass(private val repository: MainRepository) : ViewModel() {
    val countryList = MutableLiveData<ArrayList<Server>>()
    val errorMessage = MutableLiveData<String>()

    /**
     * Retrofit answers on its own thread here, so results are posted to the main thread.
     */
    fun getAllCountry() {
        repository.getAllServers().enqueue(object : Callback<ArrayList<Server>> {
            override fun onResponse(
                call: Call<ArrayList<Server>>,
                response: Response<ArrayList<Server>>
            ) {
                val body = response.body()
                if (response.isSuccessful && body != null) countryList.postValue(body)
                else errorMessage.postValue("HTTP " + response.code())
            }

            override fun onFailure(call: Call<ArrayList<Server>>, t: Throwable) {
                errorMessage.postValue(t.message.toString())
            }
        })
    }
}
