/*
 * Immutable user profile read from JSON: identity, optional personal details, balance as Money,
 * and contact and social links.
 */
package ru.galbevo.api.models.my.response

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class Profile(
        @SerializedName("id")
        val id: Int,

        @SerializedName("name")
        val name: String?,

        @SerializedName("gender")
        val gender: Gender?,

        @SerializedName("birthdate")
        val birthdate: DateTime?,

        @SerializedName("avatar_url")
        val avatarUrl: String?,

        @SerializedName("balance")
        val balance: Money?,

        @SerializedName("is_guest")
        val isGuest: Boolean,

        @SerializedName("is_limited")
        val isLimited: Boolean?,

        @SerializedName("phone")
        val phone: String?,

        @SerializedName("email")
        val email: String?,

        @SerializedName("facebook_url")
        val facebookUrl: String?,

        @SerializedName("vk_url")
        val vk_url: String?,

        @SerializedName("twitter_url")
        val twitterUrl: String?,

        @SerializedName("type")
        val type: String)
