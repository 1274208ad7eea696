/*
 * Gson type token that captures BaseResponse<ModelUser> for parsing block-user responses.
 */
package com.dalralin.bleled.app.detail.profile

import com.google.gson.reflect.TypeToken
import com.dalralin.bleled.data.model.ModelUser
import com.dalralin.bleled.data.remote.shequ.BaseResponse

internal class ProfileBlockUserType : TypeToken<BaseResponse<ModelUser>>()
