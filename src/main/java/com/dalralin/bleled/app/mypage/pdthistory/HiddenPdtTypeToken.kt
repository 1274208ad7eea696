/*
 * Wraps BaseResponse<ModelPdt> in a Gson TypeToken so the product_hide reply keeps its generic
 * type.
 */
package com.dalralin.bleled.app.mypage.pdthistory

import com.google.gson.reflect.TypeToken
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.remote.shequ.BaseResponse

internal class HiddenPdtTypeToken : TypeToken<BaseResponse<ModelPdt>>()
