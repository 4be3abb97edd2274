/*
 * Suspends for a moment and then finishes the launch activity; it must be called from a coroutine.
 */
package app.launch.animation

import candy.qr.scan.scanner.create.creator.domain.launch.LaunchActivity

import kotlinx.coroutines.delay

/**
 * 延迟后关闭启动页
 */
suspend fun finishAfterDelay(activity: LaunchActivity) {
    delay(10) // 延迟 10ms
    activity.finish() // 关闭启动页
}
