/*
 * Holds one lazily built Room database named serial_parameters over the SerialParameters table,
 * using DateTypeConverter for DateTime columns. getAppDataBase creates it on first call from the
 * application context and registers the 1-to-2 migration. destroyDataBase closes it so that the
 * next call rebuilds it.
 */
package ru.galbevo.cinema.player.storage

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.galbevo.cinema.ApplicationWrapper

@Database(entities = [SerialParameters::class], version = 4)
@TypeConverters(DateTypeConverter::class)
abstract class SerialParametersDatabase: RoomDatabase() {
        abstract fun serialParametersDao():SerialParametersDao

        companion object{
                @Volatile
                var INSTANCE: SerialParametersDatabase? = null
                fun getAppDataBase(): SerialParametersDatabase? {
                        if (INSTANCE == null){
                                synchronized(SerialParametersDatabase::class){
                                        // Checked again inside the lock so that two threads which
                                        // both saw null build only one instance.
                                        if (INSTANCE == null)
                                        INSTANCE = Room.databaseBuilder(ApplicationWrapper.getContext(), SerialParametersDatabase::class.java, "serial_parameters")
                                                .addMigrations(MIGRATION_1_2)
                                                .build()

                                }
                        }
                        return INSTANCE
                }

                private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
                        override fun migrate(database: SupportSQLiteDatabase) {
                                // Columns are NOT NULL with default 0 because the entity fields
                                // are non-null, so old rows read back as episode 0, position 0 and
                                // an epoch-start time.
                                database.execSQL("ALTER TABLE SerialParameters ADD COLUMN last_viewed_episode INTEGER DEFAULT 0 NOT NULL")
                                database.execSQL("ALTER TABLE SerialParameters ADD COLUMN last_viewed_position INTEGER DEFAULT 0 NOT NULL")
                                database.execSQL("ALTER TABLE SerialParameters ADD COLUMN last_viewed_time INTEGER DEFAULT 0 NOT NULL")
                        }
                }

                /**
                 * This closes the database and drops the reference. The next
                 * getAppDataBase call builds a new instance.
                 */
                fun destroyDataBase(){
                        INSTANCE?.close()
                        INSTANCE = null
                }
        }
}
