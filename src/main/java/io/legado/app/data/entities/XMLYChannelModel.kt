package io.legado.app.data.entities

/**
 * The audio-book API's channel tree answer.
 */
data class XMLYChannelModel(val data: List<XMLYClassifyModel>)
