/*
 * Enum that Gson reads and writes by the CamelCase names in its SerializedName annotations rather
 * than by the constant names, so the JSON value PromoEvent maps to PROMO_EVENT.
 */
package ru.galbevo.api.models.events.base

import com.google.gson.annotations.SerializedName

/**
 * When Gson reads a JSON value that matches none of these annotation names, it yields null instead
 * of a constant, so code that uses the result must allow for null.
 */
enum class EventType {
    @SerializedName(value = "PersonEvent") PERSON_EVENT,
    @SerializedName(value = "NewsEvent") NEWS_EVENT,
    @SerializedName(value = "PremiereEvent") PREMIERE_EVENT,
    @SerializedName(value = "GroupEvent") GROUP_EVENT,
    @SerializedName(value = "QuoteEvent") QUOTE_EVENT,
    @SerializedName(value = "FactEvent") FACT_EVENT,
    @SerializedName(value = "TrailerEvent") TRAILER_EVENT,
    @SerializedName(value = "ReviewEvent") REVIEW_EVENT,
    @SerializedName(value = "PromoEvent") PROMO_EVENT,
    @SerializedName(value = "TweetEvent") TWEET_EVENT
}
