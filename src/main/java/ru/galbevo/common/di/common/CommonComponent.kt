/*
 * Declares a singleton-scoped Dagger component that installs CommonModule and takes the Context
 * from its builder.
 */
package ru.galbevo.common.di.common

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [CommonModule::class]
)
interface CommonComponent {

    @Component.Builder
    interface Builder {
        fun build(): CommonComponent

        /**
         * Binds the given Context into the graph; the generated builder's build() throws if this
         * was never called.
         */
        @BindsInstance
        fun context(context: Context): Builder
    }
}
