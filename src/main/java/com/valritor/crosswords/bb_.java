/*
 * Sets up the program's shared static state in two stages. bbInit resets or assigns the globals
 * that other classes read: localized string tables, RGB color triples and palettes, currency, hint
 * and bonus numbers, ad timing, JSON output flags and tweening parameters. bbMain then builds the
 * activity, the currency manager and the puzzle manager on top of that state. bbInit nulls both
 * managers and sets the frame rate to 60, so calling it after bbMain would throw away what bbMain
 * built and undo its 30 fps setting. Both methods return 0.
 */
package com.valritor.crosswords;

/**
 * Holds globals that sit outside the other bb_ classes. bbInit assigns each of them, and bbMain
 * creates two of the three managers.
 */
class bb_ {
	// ADS AND RATING
	static int g_ratingInvitationMode;
	/**
	 * bbInit sets this to false, so the rating invitation starts out as not shown.
	 */
	static boolean g_ratingInvitationShown;
	/**
	 * bbInit sets the countdown to 6 and the frequency to 5. How the two counts drive interstitial
	 * timing is decided by the code that reads them.
	 */
	static int g_INTERSTITIAL_AD_INITIAL_COUNTDOWN;
	static int g_INTERSTITIAL_AD_FREQUENCY;
	/**
	 * bbInit sets this to false, so network ads start out disabled.
	 */
	static boolean g_isNetworkAdsEnabled;
	
	// CORE
	static c_BitmapFont g_thinFont;
	
	// MANAGERS
	static c_CurrencyManager g_currencyManager;
	/**
	 * bbInit nulls all three managers. bbMain creates the currency and puzzle managers but never
	 * assigns g_adManager, so it is still null after both methods have run.
	 */
	static c_PuzzleManager    g_puzzleManager;
	static c_AdManager               g_adManager;

	/**
	 * The order here matters. The activity is created first, then the currency manager. Progress
	 * data is loaded only after that, and the puzzle manager is built last. bbInit left
	 * c_ProgressManager.m_data null, so anything that reads it before m_loadData sees null.
	 */
	public static int bbMain() {
		// This replaces the 60 that bbInit set. After both methods the normal rate is 30, against
		// the paused rate of 4.
		bb_director.g_NORMAL_FPS = 30;
		bb_director.g_activity=(new c_GameActivity().m_GameActivity_new());
		// The key string passed here equals the non-empty entries of bb_globals.g_packageId, so
		// the two must be kept in step when either is changed.
		bb_.g_currencyManager = new c_CurrencyManager().m_CurrencyManager_new("com.valritor.crosswords");
		c_ProgressManager.m_loadData();
		bb_.g_puzzleManager = (new c_PuzzleManager().m_PuzzleManager_new());
		return 0;
	}
	/**
	 * Resets the shared globals to their starting values. Many localized arrays below have ten
	 * entries, one per language, in the same order as g_langCodesLong: en, fr, ru, es, pt, de, it,
	 * zh, ja, ko. An entry is picked by that language position.
	 */
	public static int bbInit() {
		bb_director.g_NORMAL_FPS = 60;
		bb_app.g__app = null;
		bb_app.g__delegate = null;
		bb_app.g__game = BBGame.Game();
		bb_director.g_activity = null;
		// One shared token object, built with -1 and null, is stored for reuse. Every caller that
		// takes it shares the same instance.
		c_JSONToken.m_reusableToken=(new c_JSONToken().m_JSONToken_new(-1,null));
		bb_director.g_sharedPreferences = c_SharedPreferences.m_init();
		// The lookup table starts as the shared empty array. The alphabet on the next line is the
		// standard Base64 ordering: A–Z, a–z, 0–9, '+', '/', 64 characters in all.
		c_Base64.m_toInt = bb_std_lang.emptyIntArray;
		c_Base64.m_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
		c_XORCipher.m_keyq = "30820268308201d102044a9c4610300d06092a864886f70d0101040500307a31007130950616c6f20416c746f31183016060355040a130f46616365626f6f6b20403131446616365626f6f6b20436f72706f726174696f6e3020170d3039303833355040613025553310b30090603550408130243413112301006035504071309506653111300f060355040b130846616365626f6f6b311d301b060355040313144660101050003818d0030818902818100c207d51df8eb8c97d93ba0c8c1002c928fae0c434f500e6c131f4a2834f987fc46406115de2018ebbb0d5a3c261bd97581ccf5da1a2d54aa103b8a13c0dbc10203010001300d06092a864886f70d0101040504007529c446a70175c5a900d5141812866db46be6559e2141616483998211f4a6571b6469b232d8e768a7f7ca04f7abe4a775615916c07940656b58717457b42bd";
		bb_.g_currencyManager = null;
		c_ProgressManager.m_data = null;
		// -1 lies outside the 0–9 range of the language tables, so it cannot select an entry until
		// a real language index is assigned.
		bb_director.g_uiLanguageId = -1;
		c_ProgressManager.m_langPack = null;
		// One activity flag per language, in g_langCodesLong order. 1 marks en, fr, ru, es, de and
		// it, while pt, zh, ja and ko are 0. These four languages still have strings in most
		// tables.
		c_Config.m_langActive = new int[]{(int)1,(int)1,(int)1,(int)1,(int)0,(int)1,(int)1,(int)0,(int)0,(int)0};
		bb_director.g_langCodesLong = new String[]{"en","fr","ru","es","pt","de","it","zh","ja","ko"};
		// Four puzzle type codes. c_TextManager.m_helpText has four outer rows in the same order,
		// so adding a type means adding a help row at the same position.
		c_PuzzleConfig.m_TYPE_IDS = new String[]{"p","c","q","t"};
		bb_.g_puzzleManager = null;
		bb_graphics.g_device = null;
		// Unlike the devices, which are nulled, the graphics context is created right away, so it
		// exists before any device is attached.
		bb_graphics.g_context=(new c_GraphicsContext().m_GraphicsContext_new());
		c_Image.m_DefaultFlags = 0;
		bb_audio.g_device = null;
		bb_input.g_device = null;
		bb_app.g__devWidth = 0;
		bb_app.g__devHeight = 0;
		// Starts with zero display modes rather than null, so code that walks the array finds it
		// empty.
		bb_app.g__displayModes=new c_DisplayMode[0];
		bb_app.g__desktopMode = null;
		bb_graphics.g_renderDevice = null;
		// These four JSON flags give compact output, no indentation, escaped non-ASCII characters
		// and escaped forward slashes.
		c_JSONData.m_humanReadable = false;
		c_JSONData.m_tabCount = 0;
		bb_app.g__updateRate = 0;
		bb_director.g_soundManager = null;
		c_JSONData.m_escapeUnicode = true;
		c_JSONData.m_escapeForwardSlash = true;
		bb_director.g_scrollThreshold = 0.0f;
		bb_director.g_activeScene = null;
		// The paused rate of 4 fps sits against the normal rate, which is 60 here and 30 once
		// bbMain has run.
		bb_director.g_PAUSED_FPS = 4;
		bb_director.g_invalidated = false;
		bb_director.g_sceneStack=(new c_ArrayList3().m_ArrayList_new());
		bb_asyncevent.g__current = null;
		// The async-event source stack is created, while its type's m_NIL is set to null on the
		// next line.
		bb_asyncevent.g__sources=(new c_Stack2().m_Stack_new());
		c_Stack2.m_NIL = null;
		bb_director.g_onlyDrawInvalidated = false;
		bb_.g_ratingInvitationMode = 0;
		// A fixed seed of 1234 makes bb_random produce the same sequence on every run, as long as
		// nothing assigns g_Seed again.
		bb_random.g_Seed = 1234;
		bb_.g_adManager = null;
		c_AdManager.m_dataURL = "https://ads.publisher.example/feed/";
		// If the system property is set, its value replaces the default feed address. Otherwise
		// System.getProperty returns the default passed as its second argument, and m_dataURL
		// stays unchanged.
		c_AdManager.m_dataURL = System.getProperty("crosswords.adFeedUrl", c_AdManager.m_dataURL);
		c_ImageManager.m_isNightMode = true;
		bb_collections.g_DEFAULT_COMPARATOR=(new c_DefaultComparator().m_DefaultComparator_new());
		c_UIGraphics.m_SAFE_MARGINS = bb_std_lang.emptyFloatArray;
		// Colors are stored as {red, green, blue} int triples in the 0–255 range. The same layout
		// is used by the c_UIGraphics greys and the currency colors.
		c_ImageManager.m_COLOR_D_RED = new int[]{(int)235,(int)95,(int)80};
		c_ImageManager.m_COLOR_D_ORANGE = new int[]{(int)254,(int)148,(int)88};
		c_ImageManager.m_COLOR_D_YELLOW = new int[]{(int)254,(int)207,(int)65};
		c_ImageManager.m_COLOR_D_GREEN = new int[]{(int)144,(int)184,(int)111};
		c_ImageManager.m_COLOR_D_BLUE = new int[]{(int)112,(int)168,(int)255};
		c_ImageManager.m_D_PALETTE = new int[][]{c_ImageManager.m_COLOR_D_RED,c_ImageManager.m_COLOR_D_ORANGE,c_ImageManager.m_COLOR_D_YELLOW,c_ImageManager.m_COLOR_D_GREEN,c_ImageManager.m_COLOR_D_BLUE};
		// m_PALETTE refers to the same array object as m_D_PALETTE, not a copy, so a change made
		// through either name is seen through both. Its five entries run red, orange, yellow,
		// green, blue.
		c_ImageManager.m_PALETTE = c_ImageManager.m_D_PALETTE;
		// These are the language display names in the same ten-position order as the language
		// codes, each written in its own language.
		c_UIText.m_language = new String[]{"English","Français","Русский","Español","Português","Deutsch","Italiano","中文","日本語","한국어"};
		c_UIGraphics.m_COLOR_WHITE = new int[]{(int)255,(int)255,(int)255};
		bb_director.g_imagePool=(new c_ImagePool().m_ImagePool_new());
		bb_manager_text.g_FONT_HEIGHT_MULTIPLIER = 1.0f;
		bb_uigraphics.g_smallFont = null;
		bb_.g_thinFont = null;
		bb_uigraphics.g_boldFont = null;
		c_UIText.m_play = new String[]{"PLAY","JOUER","ИГРАТЬ","JUGAR","JOGAR","SPIEL","GIOCARE","玩","遊ぶ","플레이"};
		c_UIGraphics.m_COLOR_GREY_64 = new int[]{(int)64,(int)64,(int)64};
		c_UIText.m_reset = new String[]{"RESET","RESET","ОЧИСТИТЬ","RESET","RESETAR","ZURÜCKSTELLEN","RESET","重置","リセット","재설정"};
		c_UIGraphics.m_COLOR_GREY_248 = new int[]{(int)248,(int)248,(int)248};
		c_UIGraphics.m_COLOR_GREY_96 = new int[]{(int)96,(int)96,(int)96};
		// Line breaks are embedded with \n only in some languages. Entries without them rely on
		// whatever wrapping the text renderer does.
		c_UIText.m_eraseWarning = new String[]{"All progress\nwill be erased!","Tout progres\nsera effacé!","Все уровни\nбудут очищены!","¡Todo progreso sera borrado!","Todo progresso será apagado!","Alle Fortschritte werden gelöscht!","Tutti i livelli saranno azzerati!","所有进度都会被删除！","すべての進行状況\nが消去されます！","모든 진행 사항이 지워집니다!"};
		c_UIText.m_cancel = new String[]{"CANCEL","ANNULER","ОТМЕНИТЬ","ANULAR","CANCELAR","KÜNDIGEN","CANCELLARE","取消","キャンセルする","취소"};
		c_UIText.m_languageLabel = new String[]{"language","langue","язык","lengua","língua","Sprache","lingua","语言","言語","언어"};
		c_UIGraphics.m_COLOR_GREY_224 = new int[]{(int)224,(int)224,(int)224};
		c_UIText.m_install = new String[]{"INSTALL","INSTALLEZ","УСТАНОВИТЬ","INSTALAR","INSTALAR","INSTALLIEREN","INSTALLARE","安装","インストールする","설치"};
		c_UIGraphics.m_COLOR_GREY_128 = new int[]{(int)128,(int)128,(int)128};
		// These one-letter codes line up with g_langCodesLong but are not always its first letter:
		// position 5 is "g" for "de", and position 7 is "c" for "zh".
		bb_director.g_langCodesShort = new String[]{"e","f","r","s","p","g","i","c","j","k"};
		c_MonkeyStore.m_instance = null;
		bb_purchasemanager.g_purchaseManager = null;
		c_Stack3.m_NIL = null;
		bb_globals.g_localNotifications=(new LocalNotificationManager());
		c_BonusManager.m_data = null;
		c_BonusManager.m_REGENERATION_BONUS_FREQ = 3;
		c_BonusManager.m_PERIODIC_BONUS_FREQ = 24;
		c_BonusManager.m_PERIODIC_BONUS_COINS = 25;
		// Positions 7–9 (zh, ja, ko) are empty strings here and in the next array, so a
		// notification in those languages gets an empty title and message.
		c_UIText.m_notificationTitle = new String[]{"Bonus coins delivered","Jetons bonis livrés","Призовые монеты готовы","Recibiste un bono","Você recebeu um bônus","Sie erhielten einen Bonus","Hai ricevuto un bonus","","",""};
		c_UIText.m_notificationMessage = new String[]{"Touch to collect your prize.","Appuyer pour collecter votre prix.","Нажмите чтобы получить приз.","Toque aquí para recoger su premio.","Toque aqui para recolher o seu prémio.","Tippen Sie hier, um Ihren Preis zu sammeln.","Toccare qui per ritirare il premio.","","",""};
		c_UIText.m_loading = new String[]{"please wait","chargement en cours","подождите пожалуйста","espere por favor","aguarde por favor","bitte warten","attendere prego","请稍候","お待ちください","잠시 기다려 주십시오"};
		// Two starting balances, 125 and 10, matching the two currencies that m_CURRENCY_COLOR
		// lists further down. The 10 equals m_MAX_REGENERATION_BALANCE.
		c_CurrencyManager.m_START_BALANCE = new int[]{125,10};
		c_BonusManager.m_MAX_REGENERATION_BALANCE = 10;
		// With 1 token per regeneration bonus and a cap of 10, reaching the cap from empty takes
		// ten bonuses. m_REGENERATION_BONUS_FREQ is 3 and m_PERIODIC_BONUS_FREQ is 24, in whatever
		// unit the bonus code uses.
		c_BonusManager.m_REGENERATION_BONUS_TOKENS = 1;
		c_UIText.m_coins = new String[]{"coins","pièces","монет","monedas","créditos","Münzen","monete","硬币","コイン","코인"};
		c_UIText.m_thankYou = new String[]{"Thank you for playing!","Merci de jouer!","Спасибо! Заходите почаще.","Gracias a jugar!","Obrigado a jogar!","Vielen Dank zu spielen!","Grazie di giocare!","","",""};
		c_UIText.m_bonus = new String[]{"BONUS","BONUS","ПРИЗ","BONUS","BONUS","BONUS","BONUS","奖励","ボーナス","보너스"};
		c_UIText.m_ok = new String[]{"ok","ok","ок","ok","ok","ok","ok","好","OK","확인"};
		c_UIGraphics.m_COLOR_GREY_56 = new int[]{(int)56,(int)56,(int)56};
		c_UIGraphics.m_COLOR_GREY_48 = new int[]{(int)48,(int)48,(int)48};
		c_UIGraphics.m_COLOR_GREY_192 = new int[]{(int)192,(int)192,(int)192};
		c_UIGraphics.m_COLOR_GREY_160 = new int[]{(int)160,(int)160,(int)160};
		c_ImageManager.m_COLOR_D_YELLOW_2 = new int[]{(int)249,(int)168,(int)37};
		c_ImageManager.m_COIN_COLOR = c_ImageManager.m_COLOR_D_YELLOW_2;
		c_ImageManager.m_COLOR_D_PURPLE = new int[]{(int)140,(int)88,(int)162};
		c_ImageManager.m_TOKEN_COLOR = c_ImageManager.m_COLOR_D_PURPLE;
		// Two entries, in coin then token order. Each is the same array object as
		// m_COLOR_D_YELLOW_2 or m_COLOR_D_PURPLE, not a copy.
		c_ImageManager.m_CURRENCY_COLOR = new int[][]{c_ImageManager.m_COIN_COLOR,c_ImageManager.m_TOKEN_COLOR};
		c_UIText.m_getCoins = new String[]{"GET COINS","COMMANDER","ЕЩЕ МОНЕТ","PEDIR MONEDAS","ADQUIRIR CRÉDITOS","MÜNZEN HOLEN","RICEVERE MONETE","获得硬币","コインをゲット","코인 받기"};
		c_UIText.m_tokens = new String[]{"tokens","jetons","жетоны","fichas","fichas","jetons","fiche","","",""};
		// Indexed as [language][tier], with four tiers per language. Some strings carry a %1
		// placeholder while others are complete words, so substituting %1 has no effect on the
		// entries that lack it.
		c_TextManager.m_pbBigText = new String[][]{{"SOME %1","MORE %1","MANY %1","FORTUNE"},{"BRONZE","ARGENT","OR","FORTUNE"},{"НЕМНОГО","БОЛЬШЕ","МНОГО","СО ВКУСОМ"},{"UNAS %1","MÁS %1","MUCHAS %1","FORTUNA"},{"BRONZE","PRATA","OURO","SORTE"},{"EINIGE %1","MEHR %1","VIELE %1","VERMÖGEN"},{"BRONZO","ARGENTO","ORO","FORTUNA"},{"一些硬币","更多硬币","很多硬币","超多硬币"},{"何枚かのコイン","より多くのコイン","沢山のコイン","財産"},{"일부 코인","추가 코인","많은 코인","재산"}};
		c_UIText.m_pbPricePrefix = new String[]{"for","pour","за","por","por","für","per","只要","するために","다음에 대한"};
		// Indexed as [language][price point]. Only positions 1 and 3 have labels, and every label
		// for zh, ja and ko is empty.
		c_TextManager.m_pricePointInfo = new String[][]{{"","MOST POPULAR","","BEST VALUE"},{"","PLUS POPULAIRE","","MEILLEURE VALEUR"},{"","ПОЛЬЗУЕТСЯ СПРОСОМ","","ДЕШЕВО И"},{"","MÁS POPULAR","","MEJOR VALOR"},{"","MAIS POPULAR","","MELHOR VALOR"},{"","POPULÄRSTE WAHL","","BESTEN WERT"},{"","PIÙ POPOLARE","","SCELTA MIGLIORE"},{"","","",""},{"","","",""},{"","","",""}};
		c_ImageManager.m_SQUARE_ROUNDED_SLICES = new int[]{(int)100,(int)100,(int)100,(int)100};
		c_UIText.m_free = new String[]{"free","gratuit","даром","gratuito","grátis","kostenlos","gratis","免费","フリー","무료"};
		c_UIText.m_get = new String[]{"get","demander","добавить","pedir","adquira","erhalten","acquisire","获得","ゲット","받기"};
		c_UIText.m_freeSpin = new String[]{"SPIN TO WIN","GAGNER","ВЫИГРАЙ","GANAR","GANHAR","GEWINNEN","VINCERE","","",""};
		// Eight store entries that share positions with g_packageId. Only positions 1 through 3
		// have both a non-empty prefix here and a non-empty package id there, while positions 0
		// and 6 are empty in both.
		bb_globals.g_marketUriBase = new String[]{"","market://details?id=","amzn://apps/android?p=","market://details?id=","itms-apps://itunes.apple.com/app/id","com.bn.sdk.shop.details","","zune:navigate?appId="};
		bb_tweening.g_initialized = false;
		// 31 tween slots are allocated with every element null, and g_initialized is false. The
		// slots stay null until something fills them.
		bb_tweening.g_TweenFunc = new c_Tweener[(int)31];
		bb_globals.g_packageId = new String[]{"","com.valritor.crosswords","com.valritor.crosswords","com.valritor.crosswords","","","",""};
		bb_.g_ratingInvitationShown = false;
		c_UIText.m_rateInvitationStart = new String[]{"If you like this game,\nplease rate it","Si vous aimez ce jeu,\ns.v.p. donnez-nous votre opinion","Если игра понравилась, напиши отзыв","Si les gusta este juego, por favor, denos su opinión","Se você curte esse jogo, por favor avalie","Wenn Ihnen dieses Spiel spass macht, bewerten Sie es","Se ti piace questo gioco,\nper favore dacci il tuo commento","如果您喜欢这个游戏，\n请为它评分","このゲームをお楽しみいただけましたら、\n評価をお願いいたします","이 게임이 마음에 드시면, 평가해 주세요"};
		// The invitation is built from fragments: m_rateInvitationStart, then either this text
		// with %1 for the coin reward or m_rateInvitationFree. The "free" entries begin with
		// punctuation that ends the start sentence. m_COINS_FOR_RATING, set next, is 50.
		c_UIText.m_rateInvitationWithCoins = new String[]{"\nand receive\nextra %1 coins.","\net recevez\n%1 pièces de plus."," и получи %1 монет!"," y reciben %1 monedas suplementarias."," e receba %1 créditos extras."," und erhalten Sie %1 extra Münzen."," e ricevere un extra di %1 monete.","\n并获得额外的%1个硬币。","\n評価いただくと、\nコインを%1枚獲得していただけます"," 그리고 추가 %1개의 코인을 받을 수 있습니다."};
		c_BonusManager.m_COINS_FOR_RATING = 50;
		c_UIText.m_rateInvitationFree = new String[]{".\nYour opinion matters!",".\nVotre opinion est important!",".\nТвое мнение очень важно!",".\n¡Su opinión es muy importante!",".\nSua opinião é importante!",".\nIhre Meinung ist uns wichtig!",".\nLa tua opinione è importante!","。\n您的意见很重要！","また是非、\n皆様のご意見をお聞かせください",". 여러분의 의견은 소중합니다!"};
		c_UIText.m_rate = new String[]{"RATE","CRITIQUER","ОТЗЫВ","CRITICAR","AVALIAR","BEWERTEN","CRITICARE","评分","評価する","평가"};
		c_UIText.m_close = new String[]{"CLOSE","FERMER","ЗАКРЫТЬ","CERRAR","ENCERRAR","SCHLIESSEN","TERMINARE","关闭","閉じる","닫기"};
		c_UIText.m_level = new String[]{"level","niveau","уровень","nivel","nível","Ebene","livello","等级","レベル","레벨"};
		c_UIText.m_solved = new String[]{"solved","complété","решено","resuelto","resolvido","gelöst","risolto","已解答","解決済み","해결"};
		c_UIText.m_of = new String[]{"of","sur","из","de","de","von","di","/","の","의"};
		c_UIText.m_help = new String[]{"HELP","AIDE","ПОДСКАЗКА","AYUDA","AJUDA","HILFE","ASSISTENZA","帮助","ヘルプ","도움말"};
		// Indexed as [language][hint], with three hints: letter, word, shuffle. The costs set
		// below cover only the first two, 25 coins for a letter and 100 for a word.
		c_TextManager.m_hbBigText = new String[][]{{"REVEAL","REVEAL","SHUFFLE"},{"DÉVOILER","DÉVOILER","MÉLANGER"},{"ПОКАЗАТЬ","ПОКАЗАТЬ","ПЕРЕТАСОВАТЬ"},{"REVELAR","REVELAR","MEZCLAR"},{"MOSTRAR","MOSTRAR","MISTURAR"},{"ZEIGEN","ZEIGEN","MISCHEN"},{"RIVELARE","RIVELARE","MESCOLARE"},{"显示","显示","重置"},{"表示する","表示する","シャッフルする"},{"표시하기","표시하기","섞기"}};
		c_TextManager.m_hbSmallText = new String[][]{{"one letter","one word","all tiles"},{"une lettre","un mot","toutes les tuiles"},{"одну букву","одно слово","все буквы"},{"una letra","una palabra","todas las letras"},{"duma letra","uma palavra","todas as letras"},{"ein Buchstabe","ein Wort","alle Buchstaben"},{"una lettera","una parola","tutte le lettere"},{"一个字母","一个单词","所有字母"},{"1文字","1ワード","すべての文字"},{"1글자","한 단어","모든 글자"}};
		c_CurrencyManager.m_HINT_COST_LETTER = 25;
		c_CurrencyManager.m_HINT_COST_WORD = 100;
		// The color index starts at 0, the first position.
		c_ImageManager.m__colorIndex = 0;
		c_UIText.m_nextLevelUnlocked = new String[]{"next level is unlocked","le prochain niveau est maintenant débarré","следующий уровень теперь открыт","el próximo nivel ya está disponible","próximo nível está desbloqueado","nächste Stufe ist nun freigeschaltet","Il livello successivo è ora sbloccato","下一等级已解锁","次のレベルがアンロックされました","다음 레벨이 잠금해제됩니다."};
		c_UIText.m_rules = new String[]{"RULES","RÈGLEMENTS","ПРАВИЛА","REGLAS","REGRAS","REGELN","REGOLAMENTO","规则","ルール","규칙"};
		// Unlike most text tables, this one is indexed as [puzzle type][language]: four outer rows
		// matching m_TYPE_IDS, each with ten language entries. The entries for zh, ja and ko are
		// empty in every row.
		c_TextManager.m_helpText = new String[][]{{"Find all words using photo as hint.\n\nTap a word to select it.\n\nTap the photo to zoom in for a closer look.","Trouver tous les mots en utilisant l'image comme indice.\n\nAppuyez sur la photo pour la voir de plus près.","Найди все слова используя фотографию для подсказки.\n\nНажми на фотографию, чтобы ее увеличить.","Buscar todas las palabras usando la foto como indirecta.\n\nToque la fotografía para verla más grande.","Encontre todas as palavras usando a foto como dica.\n\nToque numa palavra para selecioná-la.\n\nToque na foto para enfaixá-la.","Finde alle Wörter mit dem Foto als Hinweis.\n\nTippen Sie auf ein Wort, um es auszuwählen.\n\nTippen Sie auf das Foto, um es zu vergrößern","Trova tutte le parole usando la foto come suggerimento.\n\nTocca una parola per selezionarla.\n\nTocca la foto per ingrandirla.","","",""},{"The words are linked into a chain. Use the hint below to guess the word.\n\nRepeat until the puzzle is solved.","Les mots sont reliés en chaîne. Utilisez l'indice ci-dessous pour deviner le mot.\n\nRépétez jusqu'à ce que le puzzle soit résolu.","Слова связаны в цепочку. Найди все слова, используя подсказки.\n\nНажми на любое слово, чтобы на него переключиться.","Las palabras están enlazadas en una cadena. Use la sugerencia a continuación para adivinar la palabra.\n\nRepita hasta que se resuelva el rompecabezas.","As palavras estão ligadas numa cadeia. Use a dica abaixo para adivinhar a palavra.\n\nRepita até que o enigma seja resolvido.","Die Wörter sind zu einer Kette verbunden. Verwende den folgenden Hinweis, um das Wort zu erraten.\n\nWiederholen, bis das Rätsel gelöst ist.","Le parole sono collegate in una catena. Usare il suggerimento sottostante per indovinare la parola.\n\nRipetere fino a quando il puzzle non è risolto.","","",""},{"Find all the missing words in the quote using the crossword below.\n\nTap any word to select it.","Trouvez tous les mots manquants dans la citation en utilisant les mots croisés ci-dessous.\n\nTouchez n'importe quel mot pour le sélectionner.","Найдите все недостающие слова в цитате, используя кроссворд, приведенный ниже.\n\nКоснитесь любого слова, чтобы выбрать его.","Encuentre todas las palabras que faltan en la cita usando el siguiente crucigrama.\n\nToque cualquier palabra para seleccionarla.","Encontre todas as palavras que faltam no orçamento usando as palavras cruzadas abaixo.\n\nToque em qualquer palavra para selecioná-la.","Finden Sie alle fehlenden Wörter im Zitat mit Hilfe des Kreuzworträtsels unten.\n\nTippen Sie auf ein beliebiges Wort, um es auszuwählen.","Trova tutte le parole mancanti nella citazione usando il cruciverba qui sotto.\n\nToccare una parola qualsiasi per selezionarla.","","",""},{"Tap a word to select it. Use the hint below to guess the word.\n\nRepeat until the puzzle is solved.","Appuyez sur un mot pour le sélectionner. Utilisez l'indice ci-dessous pour deviner le mot.\n\nRépétez jusqu'à ce que le puzzle soit résolu.","Реши кроссворд, используя подсказки ниже.\n\nНажми на любое слово, чтобы на него переключиться.","Toque una palabra para seleccionarla. Use la sugerencia a continuación para adivinar la palabra.\n\nRepita hasta que se resuelva el rompecabezas.","Toque uma palavra para selecioná-la. Use a dica abaixo para adivinhar a palavra.\n\nRepita até que o enigma seja resolvido.","Tippe auf ein Wort, um es auszuwählen. Verwende den folgenden Hinweis, um das Wort zu erraten.\n\nWiederholen, bis das Rätsel gelöst ist.","Toccare una parola per selezionarla. Usare il suggerimento sottostante per indovinare la parola.\n\nRipetere fino a quando il puzzle non è risolto.","","",""}};
		bb_.g_INTERSTITIAL_AD_INITIAL_COUNTDOWN = 6;
		c_UIText.m_remind = new String[]{"remind me later","le rappeler plus tard","напомни позже","recordarlo más tarde","lembrar depois","erinnern Sie mich später","ricorda in seguito","稍后提醒我","後で通知してください","나중에 알림"};
		bb_.g_INTERSTITIAL_AD_FREQUENCY = 5;
		// A cumulative table: 27 non-decreasing boundaries from 0.0 to 1.0 that mark 26 intervals,
		// each as wide as the gap between neighbours. For example, a value of 0.09 falls between
		// 0.08167 and 0.09659, the second interval, whose width is 0.01492.
		c_Letters.m_freqEN = new float[]{0.0f, 0.08167f, 0.09659f, 0.12441f, 0.16694f, 0.29396f, 0.31624f, 0.33639f, 0.39733f, 0.46699f, 0.46852f, 0.47624f, 0.51649f, 0.54055f, 0.60804f, 0.68311f, 0.7024f, 0.70335f, 0.76322f, 0.82649f, 0.91705f, 0.94463f, 0.95441f, 0.97801f, 0.97951f, 0.99925f, 1.0f};
		// The same cumulative layout with 34 boundaries, so it marks 33 intervals. The last gap,
		// from 0.9996 to 1.0, is 0.0004 wide.
		c_Letters.m_freqRU = new float[]{0.0f, 0.07497f, 0.09243f, 0.13765f, 0.15562f, 0.18577f, 0.27291f, 0.28259f, 0.30006f, 0.37433f, 0.38611f, 0.41974f, 0.46167f, 0.49281f, 0.5572f, 0.6671f, 0.69505f, 0.74266f, 0.79756f, 0.86235f, 0.8871f, 0.889f, 0.89968f, 0.90417f, 0.91905f, 0.92583f, 0.93033f, 0.94041f, 0.96007f, 0.96796f, 0.97115f, 0.97844f, 0.9996f, 1.0f};
		c_UIGraphics.m_COLOR_GREY_80 = new int[]{(int)80,(int)80,(int)80};
		c_PuzzleData.m_PUNCTUATION = "-,.!?¿;:()'’\"";
		// This must come after the previous line, because it concatenates the current
		// m_PUNCTUATION. Swapping the two lines would build the string from the old value.
		c_PuzzleData.m_PUNCTUATION_WITH_SPACE = " "+c_PuzzleData.m_PUNCTUATION;
		// Indexed as [language][variant], with rows of different lengths: es, pt and de have five
		// strings and the others four. Any index must be bounded by the chosen row's own length.
		c_UIText.m_bravoText = new String[][]{{"Excellent!","Perfect!","Well done!","Good job!"},{"Excellent!","Parfait!","Félicitations!","Bravo!"},{"Отлично!","Замечательно!","Успех!","Браво!"},{"¡Excelente!","¡Correcto!","¡Perfecto!","¡Muy bien!","¡Qué bien!"},{"Excelente!","Correto!","Perfeito!","Muito bem!","Bravo!"},{"Ausgezeichnet!","Richtig!","Perfekt!","Gut gemacht!","Good job!"},{"Eccellente!","Perfetto!","Congratulazione!","Brava!"},{"太棒了！","完美！","很好！","不错！"},{"素晴らしい！","パーフェクト！","お見事！","よくできました！"},{"멋집니다!","완벽합니다!","잘했습니다!","우수합니다!"}};
		c_UIText.m_failureText = new String[]{"You've failed","Vous avez échoué","Слишком много ошибок","Demasiados errores","Demasiados erros","Zu viele Fehler","Troppi errori","","",""};
		c_UIText.m_nxt = new String[]{"NEXT","SUIVANT","ДАЛЬШЕ","SIGUIENTE","PRÓXIMO","NÄCHSTE","CONTINUARE","下一个","次へ","다음"};
		c_UIText.m_tryAgain = new String[]{"TRY AGAIN","JOUER À NOUVEAU","ПОПРОБУЙ ЕЩЕ","JUGAR DE NUEVO","TENTE NOVAMENTE","NOCH EINMAL","RIPROVA","","",""};
		c_LevelScene.m_lastPlayedLevel = 0;
		c_BonusManager.m_COINS_FOR_SOLVED_WORD = 1;
		c_UIText.m_success = new String[]{"SUCCESS","SUCCÈS","УСПЕШНО","ÉXITO","PARABÉNS","ERFOLG","SUCCESSO","成功","成功しました","성공"};
		// Indexed as [language][message], with five messages in this order: purchase thanks,
		// cancelled, service unavailable, purchases disabled, request error.
		c_UIText.m_iapMsg = new String[][]{{"Thank you for your purchase","Purchase is cancelled","Service is unavailable","In-app purchases are disabled","Purchase request error"},{"Merci pour votre achat","Votre achat est annulé","Service non disponible","Les achats internes sont hors service","Demande d'achat erreur"},{"Спасибо за покупку","Покупка отменена","Сервис недоступен","Магазин недоступен","Ошибка при запросе"},{"Gracias por su compra","Compra anulada","El servicio no está disponible","Las compras están fuera de servicio","Error en el pedido"},{"Obrigado pela compra","Sua compra foi cancelada","Serviço está indisponível","Compras internas estão desativadas","Erro no processamento da compra"},{"Vielen Dank für Ihren Kauf","Kauf ist abgebrochen","Dienst ist nicht verfügbar","In-app-Kauf nicht aktiviert","Kaufanfrage Fehler"},{"Grazie per il vostro acquisto","Il tuo acquisto viene annullato","Servizio non disponibile","Acquisti interni sono spenti","Errore di richiesta di acquisto"},{"感谢您的购买","购买已取消","服务不可用","应用内购买已被禁用","购买请求错误"},{"ご購入ありがとうございます","購入がキャンセルされました","サービスをご利用いただけません","アプリ内購入は無効に設定されています","購入リクエスト エラー"},{"구매해주셔서 감사합니다.","구매가 취소됩니다.","서비스를 사용할 수 없습니다","인앱 구매를 사용할 수 없습니다","구매 요청 오류"}};
		c_UIText.m_cancelled = new String[]{"CANCELLED","ANNULER","ОТМЕНА","ANULAR","CANCELADO","STORNIERT","ANNULLATO","已取消","キャンセルされました","취소"};
		c_UIText.m_error = new String[]{"ERROR","ERREUR","ОШИБКА","ERROR","ERRO","FEHLER","ERRORE","错误","エラー","오류"};
		// The %1 placeholder receives the wait text. The zh, ja and ko entries are empty, so
		// nothing is shown in those languages.
		c_UIText.m_availableIn = new String[]{"available in %1","disponible dans %1","доступ через %1","disponible en %1","disponível em %1","in %1 verfügbar","disponibile in %1","","",""};
		// These three tweening parameters are set here, and g_initialized stays false.
		bb_tweening.g_Bounce = 1.70158f;
		bb_tweening.g_Power = 1.0f;
		bb_tweening.g_Amplitude = 1.0f;
		// Network ads start disabled, matching the false given to g_ratingInvitationShown earlier
		// in this method.
		bb_.g_isNetworkAdsEnabled = false;
		return 0;
	}
}
