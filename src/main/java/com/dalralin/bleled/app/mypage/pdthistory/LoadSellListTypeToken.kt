/*
 * Wraps the paged BaseResponse<ResponsePageList<ModelPdt>> in a Gson TypeToken so a sell_history
 * page is parsed with its full nested generic type.
 */
package com.dalralin.bleled.app.mypage.pdthistory

import com.google.gson.reflect.TypeToken
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.remote.shequ.BaseResponse
import com.dalralin.bleled.data.remote.shequ.ResponsePageList

internal class LoadSellListTypeToken : TypeToken<BaseResponse<ResponsePageList<ModelPdt>>>()
