package com.MitaZa.Onewinner.entry.screen;

/**
 * The kinds of row that a screen holds; ScreenItem.typeOf maps the backend's codes to them.
 */
public enum ItemType {
	Vote, Folder, Contact, MyData, ProfilerItem, PromotionCode, ShortCutSharing, NormalItem, Message, MainSpace,
	OneEntity, OneEntityAdd, HelpInitMain, HelpInitHistory, HelpInitNotification, HelpInitProfiler, HelpInitMainPhoto,
	AppSocial, HelpInitOnewinner, Competition, CompetitionAdd, CompetitionHistory, OnewinnerConcept1, OnewinnerConcept2,
	Number1, Unknown
}
