package photo.file

import java.io.File

class EnsureDirCoroutine(private val file: File){
    // Gives the mkdirs() result when the directory had to be created, Unit otherwise.
    fun ensureDir(): Any {
        return if(!file.exists()){
            file.mkdirs()
        }else{
            // An existing path that is not a directory throws IllegalArgumentException.
            require(file.isDirectory) { "Failed requirement." }
        }
    }
}
