/*
 * Hooks into the app's module start-up sequence with priority 1. Of its lifecycle callbacks, only
 * the foreground one does work: it logs a decoded message and registers ActivityTracker on the
 * application. All the others are empty.
 */
package com.e.to

import android.app.Application
import android.content.Context
import app.core.init.ModuleInitializer
import app.tracking.hooks.ActivityTracker
import app.log.LogFacade
import app.text.codec.strings.decode.ObfuscatedHelper

/**
 * 应用初始化器
 * 
 * @description: 实现ModuleInitializer接口，处理应用初始化逻辑
 *               包括应用创建、应用进入前台、应用内存清理等生命周期回调
 */
class AppInitializer : ModuleInitializer {
    
    override fun getPriority(): Int = 1

    override fun onAppCreate(application: Application) {
    }

    override fun onAppStart(application: Application) {

    }

    override fun onAppForeground(application: Application, isForeground: Boolean) {
        // Going to the background is ignored, and ActivityTracker.register is called again on
        // every transition to the foreground.
        if (!isForeground) return
        LogFacade.debugLegacy(
            ObfuscatedHelper.decode(byteArrayOf(), 227),
            ObfuscatedHelper.decode(byteArrayOf(), 121)
        )
        ActivityTracker.register(application)
    }

    override fun onTrimMemory(application: Application, level: Int) {
        
    }

    override fun initWithContext(application: Application, base: Context, isMainProcess: Boolean) {

    }
}
