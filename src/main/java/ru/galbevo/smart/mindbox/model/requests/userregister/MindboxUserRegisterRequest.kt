/*
 * User registration body that pairs this package's installation type, not the memberless one, with
 * the customer.
 */
package ru.galbevo.smart.mindbox.model.requests.userregister

import com.google.gson.annotations.SerializedName

data class MindboxUserRegisterRequest(
    @SerializedName("mobileApplicationInstallation")
    val mobileApplicationInstallation: MobileApplicationInstallation,
    @SerializedName("customer")
    val customer: Customer
)
