/*
 * Wraps BaseResponse<BaseModel> in a Gson TypeToken so the product_delete reply keeps its generic
 * type.
 */
package com.dalralin.bleled.app.mypage.pdthistory

import com.google.gson.reflect.TypeToken
import com.dalralin.bleled.data.model.BaseModel
import com.dalralin.bleled.data.remote.shequ.BaseResponse

internal class DeletePdtTypeToken : TypeToken<BaseResponse<BaseModel>>()
