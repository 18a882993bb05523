/*
 * Registers at priority 1. On each foreground event it initialises the ad context holder and makes
 * a ManagedAdLoader the MessageFacade backend, while the other callbacks do nothing.
 */
package com.module.setup

import android.app.Application
import android.content.Context
import app.messaging.bridge.MessageFacade
import app.ads.loader2.ManagedAdLoader
import app.ads.banner.AppContextHolder as AdContextHolder
import app.core.init.ModuleInitializer

/**
 * 模块初始化器
 * 处理应用级别的初始化逻辑
 */
class AppInitializer : ModuleInitializer {

    /**
     * The first flag is ignored, so every foreground call installs a new ManagedAdLoader.
     */
    override fun onAppForeground(app: Application, first: Boolean) {
        // 初始化广告上下文持有者
        AdContextHolder.init(app)

        // 注册广告加载器代理
        val facade = MessageFacade.getInstance()
        facade.setBackend(ManagedAdLoader())
    }

    override fun getPriority(): Int = 1

    override fun onAppCreate(app: Application) {
    }

    override fun onAppStart(app: Application) {
    }

    override fun onTrimMemory(app: Application, level: Int) {
    }

    override fun initWithContext(app: Application, context: Context, first: Boolean) {
    }
}
