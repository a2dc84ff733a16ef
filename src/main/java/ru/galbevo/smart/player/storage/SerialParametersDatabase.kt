/*
 * Provides one process-wide Room database file, serial_parameters, at schema version 2, holding
 * the SerialParameters table with DateTime values stored through DateTypeConverter. Callers reach
 * the DAO through appDataBase, which builds the instance on first access with the 1-to-2 migration
 * attached.
 */
package ru.galbevo.smart.player.storage

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.galbevo.smart.AppWrapper

@Database(entities = [SerialParameters::class], version = 2, exportSchema = false)
@TypeConverters(DateTypeConverter::class)
abstract class SerialParametersDatabase : RoomDatabase() {

    abstract fun serialParametersDao(): SerialParametersDao

    companion object {
        /**
         * Volatile, so a thread sees an instance that another thread wrote inside the lock.
         */
        @Volatile
        var INSTANCE: SerialParametersDatabase? = null

        /**
         * Upgrades version 1 files by adding the three last-viewed columns, each NOT NULL with
         * default 0, so existing rows read as episode 0, position 0 and time 0 milliseconds.
         */
        private val MIGRATION_1_2: Migration = object: Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE SerialParameters ADD COLUMN last_viewed_episode INTEGER DEFAULT 0 NOT NULL")
                database.execSQL("ALTER TABLE SerialParameters ADD COLUMN last_viewed_position INTEGER DEFAULT 0 NOT NULL")
                database.execSQL("ALTER TABLE SerialParameters ADD COLUMN last_viewed_time INTEGER DEFAULT 0 NOT NULL")
            }
        }

        val appDataBase: SerialParametersDatabase?
            get() {
                if (INSTANCE == null) {
                    synchronized(SerialParametersDatabase::class) {
                        // Checked again inside the lock because another thread may have built the
                        // instance while this one waited.
                        if (INSTANCE == null)
                        INSTANCE = Room.databaseBuilder(
                            AppWrapper.getContext(),
                            SerialParametersDatabase::class.java,
                            "serial_parameters"
                        )
                            .addMigrations(MIGRATION_1_2).build()
                    }
                }
                return INSTANCE
            }

        /**
         * Closes the database and drops the reference; the next appDataBase access builds a new
         * instance.
         */
        fun destroyDataBase() {
            INSTANCE?.close()
            INSTANCE = null
        }
    }
}
