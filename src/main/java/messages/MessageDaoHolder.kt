package messages

import app.database2.MivemexDatabase
import app.message.model.Message
import co.torravel.mivemex.message.MessageDao
import io.reactivex.rxjava3.core.Maybe

class MessageDaoHolder(
  daoSession: MivemexDatabase
) : MessageDaoProvider {
  /**
   * Fetched once at construction and kept, so every caller shares this DAO instance.
   */
  val messageDao: MessageDao = daoSession.messageDao

  /** The stored message with this server id; nothing when none is stored. */
  fun getMessage(id: String): Maybe<Message> = Maybe.fromCallable { messageDao.load(id) as Message? }
}
