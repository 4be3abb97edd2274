/*
 * Runs LaunchActivity.checkAndNavigate for the given activity from a suspend context.
 */
package app.launch.animation

import candy.qr.scan.scanner.create.creator.domain.launch.LaunchActivity

/**
 * 启动页协程任务：执行 LaunchActivity 的挂起流程
 */
suspend fun launchSuspendAction(activity: LaunchActivity) {
    LaunchActivity.checkAndNavigate(activity)
}
