/*
 * Loads tag lists from the remote service and keeps small pools of books for them. preInit runs in
 * the background. It reads the level and read count from preferences, fetches up to 1000 tags, and
 * sends each one through addFilteredTag into categories or tags. It then picks one random entry
 * from each list and calls fetchData, which appends up to five books to categoryBooks or tagBooks.
 * pageMap is shared paging state: addFilteredTag sets a tag's page to 0, and each fetchData call
 * advances it by one.
 */
package io.legado.app.ui.book.yellow

import appcontext.AppContextHolder
import io.legado.app.data.appDb
import io.legado.app.data.entities.ListResponse
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.YellowClassifyModel
import io.legado.app.data.entities.YellowTag
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.utils.getPrefInt
import app.network.ApiResult
import app.network.ApiService
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.LinkedList
import kotlin.random.Random

object YellowManager {

    val categoryBooks= LinkedList<SearchBook>()

    val tagBooks= LinkedList<SearchBook>()

    /**
     * Set in preInit from the yellow_level preference, with 2 as the default.
     */
    var level=2
    var readCount=0

    private val repository= ApiService.Factory.create2()

    fun preInit() {
        Coroutine.async {
            level= AppContextHolder.context.getPrefInt("yellow_level",2)
            readCount= AppContextHolder.context.getPrefInt("yellow_read_count",0)
            val allTime=appDb.readRecordDao.allTime

            val body="{\"pageNum\":1,\"pageSize\":1000}".toRequestBody()
            val response=repository.listPornographicTags(body)
            val model=(response as ApiResult.Success).data as YellowClassifyModel
            model.categoryList?.forEach {
                addFilteredTag(it,categories)
            }

            model.tagList?.forEach {
                addFilteredTag(it,categories)
            }

            Coroutine.async {
                val currentTime=Date().time
                val random=Random(currentTime)
                categories.apply {
                    // nextInt(size) needs size > 0, so each list must have received at least one
                    // tag. The generator is seeded with the current time, so the picks differ
                    // between runs.
                    val index=random.nextInt(size)
                    val tag=get(index)
                    fetchData(tag.id,categoryBooks)
                }
                tags.apply {
                    val index=random.nextInt(size)
                    val tag=get(index)
                    fetchData(tag.id,tagBooks)
                }
            }
        }
    }

    val categories=ArrayList<YellowTag>()
    val tags=ArrayList<YellowTag>()
    val pageMap=HashMap<String,Int>()
    suspend fun fetchData(tagId:String,list:LinkedList<SearchBook>){
        // Paging is kept per tag. A tag registered by addFilteredTag starts at 0, so its first
        // call requests pageNum 0 and stores 1, the next call requests 1, and so on.
        val page=pageMap[tagId]?:0
        val tagBody=("{\"tagId\":\""+tagId+"\",\"pageNum\":$page,\"pageSize\":5}").toRequestBody()
        val tagResponse=repository.listPornographicBooksByTag(tagBody)
        val ll=(tagResponse as ApiResult.Success).data as ListResponse<SearchBook>
        val tempList=ll.list.toMutableList()
        pageMap[tagId]=page+1
        for(item in tempList){
            item.putVariable(YellowManager.typeKey,
                YellowManager.typeValue)
        }
        list.addAll((tempList))
    }

    // Tags with these names go to the separate tag list instead of the given list
    fun addFilteredTag(tag: YellowTag?, list: ArrayList<YellowTag>){
        if(tag!=null){
            // Names are trimmed and then compared exactly, so only these eight names go to tags
            // and every other name goes to the caller's list.
            if(tag.name.trim()=="女性向" || tag.name.trim()=="女性视角" || tag.name.trim()=="适合女生"
                || tag.name.trim()=="NPH" || tag.name.trim()=="SC" || tag.name.trim()=="NP" || tag.name.trim()=="老公" || tag.name.trim()=="纯爱"){
                tags.add(tag)
            }else{
                list.add(tag)
            }
            // Sets or resets the tag's page to 0 whichever list it lands in, so adding the same
            // tag again restarts its paging.
            pageMap[tag.id]=0
        }
    }

    val typeKey="book_type"
    val typeValue="yellow"
}
