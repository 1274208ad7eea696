/*
 * Gson type token that captures BaseResponse<ModelUserDetail> for parsing peer detail responses.
 */
package com.dalralin.bleled.app.detail.profile

import com.google.gson.reflect.TypeToken
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.shequ.BaseResponse

internal class ProfileLoadDetailType : TypeToken<BaseResponse<ModelUserDetail>>()
