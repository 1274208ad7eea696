/*
 * Wraps BaseResponse<ModelPdtDetail> in a Gson TypeToken so the product_detail reply keeps its
 * generic type.
 */
package com.dalralin.bleled.app.mypage.pdthistory

import com.google.gson.reflect.TypeToken
import com.dalralin.bleled.data.model.ModelPdtDetail
import com.dalralin.bleled.data.remote.shequ.BaseResponse

internal class LoadPdtDetailTypeToken : TypeToken<BaseResponse<ModelPdtDetail>>()
