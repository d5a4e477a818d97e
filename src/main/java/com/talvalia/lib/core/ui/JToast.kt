/*
 * Shows centred toasts with a custom layout whose background, text colour and icon depend on the
 * theme chosen in init and the message type. init must run before show, because both appContext
 * and theme are lateinit and reading them earlier throws. Each show builds a fresh Toast through
 * createTip. createTip cancels the toast stored from the previous call, and show then stores the
 * new one so the next call can cancel it in turn.
 */
package com.talvalia.lib.core.ui

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.talvalia.lib.core.R

/**
 * 基于Toast封装的提示
 */
object JToast {

    enum class Theme{
        LIGHT,NIGHT
    }

    /**
     * 主題，默認为深色
     */
    private lateinit var theme:Theme

    enum class Type{
        SUCCESS,WARNING, ERROR
    }

    private  var sToast: Toast? = null

    /**
     * Every toast is inflated and created with this context.
     */
    private lateinit var  appContext: Context

    fun init(appContext:Context,theme: Theme =Theme.NIGHT ){
        this.appContext = appContext
        this.theme = theme
    }

    /**
     * The empty text passed to makeText is never seen, since the inflated view replaces the
     * default one. Each Theme and Type pair selects one background and icon; for example NIGHT
     * with ERROR gives the night shape, white text and img_error.
     */
    private fun createTip(context:Context, type:Type, message:CharSequence):Toast{
        val toast = Toast.makeText(context,"",Toast.LENGTH_SHORT)
        val contentView = LayoutInflater.from(context).inflate(R.layout.jtoast_tip,null)
        val contentViewGroup:ViewGroup = contentView.findViewById(R.id.contentView)
        val iconView:ImageView = contentView.findViewById(R.id.icon)
        val contentViewText:TextView = contentView.findViewById(R.id.content)
        when(theme){
            Theme.NIGHT ->{
                contentViewGroup.setBackgroundResource(R.drawable.shape_toast_tip_night)
                contentViewText.setTextColor(Color.WHITE)
                val res = when(type){
                  Type.SUCCESS -> R.drawable.img_finish
                  Type.WARNING -> R.drawable.img_warning
                  Type.ERROR -> R.drawable.img_error
                }
                iconView.setImageResource(res)
            }
            Theme.LIGHT ->{
                contentViewGroup.setBackgroundResource(R.drawable.shape_toast_tip_light)
                contentViewText.setTextColor(Color.BLACK)
                val res = when(type){
                  Type.SUCCESS -> R.drawable.img_finish_dark
                  Type.WARNING -> R.drawable.img_warning_dark
                  Type.ERROR -> R.drawable.img_error_dark
                }
                iconView.setImageResource(res)
            }
        }
        contentViewText.text = message
        toast.view= contentView
        toast.setGravity(Gravity.CENTER,0,0)
        // Cancelling the stored toast here means a new message replaces one still on screen
        // instead of queuing behind it.
        sToast?.cancel()
        return toast
    }

    /**
     * A null content returns early and leaves the current toast alone, while an empty one is still
     * shown.
     */
    fun show(type: Type,content:CharSequence?){
        val context = appContext
        if (content == null){
            return
        }
        val toast = createTip(context,type,content)
        sToast = toast
        toast.show()
    }

}
