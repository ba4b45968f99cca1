/*
 * Maps a law's title to the icon and background drawables used to show it. Each constant pairs an
 * icon resource with a background resource. getRelevantLawAsset picks the constant from the exact
 * title, with several titles sharing one constant.
 */
package br.com.galtalix.lapp.components

import androidx.annotation.DrawableRes
import br.com.galtalix.lapp.R

/**
 * Every constant uses the same transparent card background, so only the icon tells them apart.
 */
enum class RelevantLawAsset(
    @DrawableRes val iconRes: Int,
    @DrawableRes val backgroundRes: Int
) {

    Petroleo(
        R.drawable.ic_petroleo,
        R.drawable.card_background_transparent
    ),
    Institucional(
        R.drawable.ic_institucional,
        R.drawable.card_background_transparent
    ),
    Agencias(
        R.drawable.ic_agencias,
        R.drawable.card_background_transparent
    ),
    Partilha(
        R.drawable.ic_partilha,
        R.drawable.card_background_transparent
    ),
    CessaoOnerosa(
        R.drawable.ic_cessao_onerosa,
        R.drawable.card_background_transparent
    ),
    RenovaBio(
        R.drawable.ic_renova_bio,
        R.drawable.card_background_transparent
    ),
    Gas(
        R.drawable.ic_gas,
        R.drawable.card_background_transparent
    ),
    Penalidades(
        R.drawable.ic_penalidades,
        R.drawable.card_background_transparent
    );

    companion object {
        /**
         * Matches the whole title exactly and is case-sensitive. A null title, or any title not
         * listed, including one that differs only in accents or spacing, falls back to Petroleo.
         * For example, "Lei de Processo Administrativo" gives Penalidades and "Decreto ANP" gives
         * Institucional.
         */
        fun getRelevantLawAsset(lawTitle: String?): RelevantLawAsset {
            return when (lawTitle) {
                "Decreto de Participações Governamentais" -> Institucional
                "Decreto do Gás" -> Gas
                "Decreto das Penalidades" -> Penalidades
                "Decreto ANP" -> Institucional
                "Decreto do Renovabio" -> RenovaBio
                "Lei do Petróleo" -> Petroleo
                "Lei das Agências" -> Agencias
                "Lei da Cessão Onerosa" -> CessaoOnerosa
                "Lei da Partilha" -> Partilha
                "Lei do Renovabio" -> RenovaBio
                "Lei do Gás" -> Gas
                "Regimento Interno ANP" -> Institucional
                "Lei das Penalidades" -> Penalidades
                "Lei de Processo Administrativo" -> Penalidades
                "Lei do Regime Jurídico dos Servidores Públicos Civis da União, das Autarquias e das Fundações Públic" -> Penalidades
                else -> Petroleo
            }
        }
    }
}
