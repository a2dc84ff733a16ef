/*
 * Builds a multi-line text report of device, app, user and network details. It runs on the IO
 * dispatcher because it makes network calls. Each entry is a label, a value and a line break. The
 * validity check and the external IP lookup suspend one after the other, so the report waits for
 * both requests in order.
 */
package ru.galbevo.tablet.domain.usecase.tech_info

import android.content.Context
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galbevo.tablet.AppTablet
import ru.galbevo.tablet.data.UserRepository
import ru.galbevo.smart.utils.network.IpUtils
import ru.galbevo.smart.utils.RootUtil

class GetTechInformationUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val checkValidityContentUseCase: CheckValidityContentUseCase,
    private val getExtIpUseCase: GetExtIpUseCase,
    @ApplicationContext private val context: Context
) {
    suspend operator fun invoke(): String = withContext(Dispatchers.IO) {
        val deviceInfoBuilder = StringBuilder()
        deviceInfoBuilder.append("Device model: ")
        deviceInfoBuilder.append(Build.MODEL)
        deviceInfoBuilder.append(" \n")

        deviceInfoBuilder.append("Android version: ")
        deviceInfoBuilder.append(Build.VERSION.RELEASE)
        deviceInfoBuilder.append(" \n")

        deviceInfoBuilder.append("App Version: ")
        deviceInfoBuilder.append(AppTablet.versionName)
        deviceInfoBuilder.append(" (")
        deviceInfoBuilder.append(AppTablet.versionCode)
        deviceInfoBuilder.append(") \n")

        deviceInfoBuilder.append("User ID: ")
        // Uses the user id held in the repository's current user model when this line runs.
        deviceInfoBuilder.append(userRepository.userModel.value.id)

        deviceInfoBuilder.append("\n")
        deviceInfoBuilder.append("имя хоста: ")
        deviceInfoBuilder.append(IpUtils.networkName(context))
        deviceInfoBuilder.append(" \n")

        deviceInfoBuilder.append("video_valid: ")
        // A failed check shows as false rather than stopping the report.
        deviceInfoBuilder.append(checkValidityContentUseCase())
        deviceInfoBuilder.append(" \n")

        deviceInfoBuilder.append("int_ip: ")
        deviceInfoBuilder.append(IpUtils.getLocalIPAddress(true))
        deviceInfoBuilder.append(" \n")

        deviceInfoBuilder.append("ext_ip: ")
        // The value after this label is empty if the lookup failed.
        deviceInfoBuilder.append(getExtIpUseCase())
        deviceInfoBuilder.append(" \n")

        deviceInfoBuilder.append("root: ").append(RootUtil.isRooted()).append(" \n")

        // This last entry has no trailing line break, so the report ends right after the
        // connection type.
        deviceInfoBuilder.append("тип подключения: ").append(IpUtils.getTypeNet(context))

        deviceInfoBuilder.toString()
    }
}
