package dao

/**
 * The team members' progress DAO (DelegateHolder reads it as MemberProgressRecordDao):
 * DraletoDatabase.memberProgressRecordDao().
 */
typealias TeamRoomDao = app.feature.common.MemberProgressRecordDao
