package messages

import app.database2.MivemexDatabase
import app.message.model.Message
import co.torravel.mivemex.enums.SenderType
import co.torravel.mivemex.message.MessageDao
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class MessageDaoHolder(
  daoSession: MivemexDatabase
) : MessageDaoProvider {
  /**
   * Fetched once at construction and kept, so every caller shares this DAO instance.
   */
  val messageDao: MessageDao = daoSession.messageDao

  /** The stored message with this server id; nothing when none is stored. */
  fun getMessage(id: String): Maybe<Message> = Maybe.fromCallable { messageDao.load(id) as Message? }

  /** Whether a message that the patient sent is stored. */
  fun hasSentMessage(): Single<Boolean> = Single.fromCallable {
    messageDao.queryBuilder().where(MessageDao.Properties.SenderType.eq(SenderType.PATIENT.code)).count() > 0
  }

  /** Whether a message from her professional is stored. */
  fun hasReceivedMessage(): Single<Boolean> = Single.fromCallable {
    messageDao.queryBuilder().where(MessageDao.Properties.SenderType.eq(SenderType.PROFESSIONAL.code)).count() > 0
  }
}
