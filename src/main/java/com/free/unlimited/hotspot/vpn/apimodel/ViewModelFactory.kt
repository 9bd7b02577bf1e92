/*
 * Lets ViewModelProvider build MainModelClass with a repository passed in. Asking for a class that
 * MainModelClass cannot be assigned to throws IllegalArgumentException naming that class.
 */
package com.free.unlimited.hotspot.vpn.apimodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val repository: MainRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MainModelClass::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MainModelClass(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
