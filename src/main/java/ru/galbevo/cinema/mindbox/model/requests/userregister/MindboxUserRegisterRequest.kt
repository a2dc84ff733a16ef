/*
 * Top-level user-register body; its installation type resolves to the userregister package class,
 * not the empty one.
 */
package ru.galbevo.cinema.mindbox.model.requests.userregister

import com.google.gson.annotations.SerializedName

data class MindboxUserRegisterRequest(
    @SerializedName("mobileApplicationInstallation")
    val mobileApplicationInstallation: MobileApplicationInstallation,
    @SerializedName("customer")
    val customer: Customer
)
