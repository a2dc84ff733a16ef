/*
 * Keeps the generic type Result<List<PosterInfo>> available at runtime for Gson.
 */
package ru.galbevo.api.models.poster

import com.google.gson.reflect.TypeToken
import ru.galbevo.api.models.base.Result

class PosterInfoTypeToken : TypeToken<Result<List<PosterInfo>>>()
