/*
 * Loads the puzzle catalogue once, at construction, and answers level and puzzle questions for the
 * current UI language. The constructor creates an empty level list for each active language, then
 * p_parseConfig fills those lists from the encoded config file. The query methods look up the list
 * for g_uiLanguageCode(false), so they return 0 or null when that language has no list.
 * p_loadNextPuzzle uses p_getLevelConfig and saved progress to pick the next unsolved puzzle, and
 * p_loadPuzzle builds its file path and loads it.
 */
package com.valritor.crosswords;

class c_PuzzleManager{
	c_StringMap2 m_levelsByLanguage;
	public c_PuzzleManager() {
		m_levelsByLanguage=null;
	}
	public final void p_parseConfig(String t_wholeFile){
		// The do/while(false) block lets each error case print a message and break out, leaving
		// already-added levels in place.
		do{
			if(t_wholeFile.length()==0){
			bb_std_lang.print("ERROR: empty config file");
				break;
			}
			// The file text goes through Base64 decoding, then XOR decoding keyed by the currency
			// manager's SKU prefix, then UTF-8 decoding, and only then is parsed as JSON, so a
			// plain-text file will not parse.
			c_JSONDataItem t_item=c_JSONData.m_ReadJSON(bb_std_lang.fromChars(c_UTF8.m_decode(c_XORCipher.m_decode2(c_Base64.m_decode(t_wholeFile),bb_.g_currencyManager.p_SKUPrefix()))));
			if(t_item==null){
				bb_std_lang.print("ERROR: cannot parse config file");
				break;
			}
			c_JSONObject t_config=bb_std_lang.as(c_JSONObject.class, t_item);
			if(t_config==null){
				bb_std_lang.print("ERROR: config is not in JSON format");
				break;
			}
			// "levels" is a comma-separated list of keys, and each key names another object in the
			// same config that holds that level's data.
			String[] t_parts=bb_std_lang.split(t_config.p_GetItem2("levels",""),",");
			if(bb_std_lang.length(t_parts)==0){
				bb_std_lang.print("ERROR: no levels in config file");
				break;
			}
			for(int t_levelId=0;t_levelId<bb_std_lang.length(t_parts);t_levelId=t_levelId+1){
				t_parts[t_levelId]=t_parts[t_levelId].trim();
				// Level names are trimmed first, and a name with no matching key is skipped
				// without a message.
				if(!(t_config.m_values.p_Contains(t_parts[t_levelId]))){
					continue;
				}
				c_JSONObject t_levelData=bb_std_lang.as(c_JSONObject.class, t_config.p_GetItem(t_parts[t_levelId]));
				String[] t_puzzleIds=bb_std_lang.split(t_levelData.p_GetItem2("puzzles",""),",");
				String[] t_tokens=bb_std_lang.split(t_levelData.p_GetItem2("tokens",""),",");
				// "puzzles" and "tokens" are parallel comma-separated lists, so the n-th token
				// count belongs to the n-th puzzle id.
				if(bb_std_lang.length(t_puzzleIds)>0){
					c_JSONArray t_requiredLanguages=null;
					if(t_levelData.m_values.p_Contains("languages")){
						t_requiredLanguages=bb_std_lang.as(c_JSONArray.class, t_levelData.p_GetItem("languages"));
					}
					for(int t_langId=0;t_langId<bb_std_lang.length(c_Config.m_langActive);t_langId=t_langId+1){
						// A level is added for a language only if that language is active and the
						// level either has no "languages" array or lists the long language code.
						if(c_Config.m_langActive[t_langId]!=0 && (t_requiredLanguages==null || t_requiredLanguages.p_Contains(bb_director.g_langCodesLong[t_langId]))){
							// This never needs a null check, because the constructor created a
							// list for every active language before parsing.
							c_ArrayList t_languageLevelList=m_levelsByLanguage.p_Get(bb_director.g_langCodesLong[t_langId]);
							// The level index is this language's own position, so filtering can
							// shift it: if level "b" is limited to one language, the next level
							// gets index 1 in the other languages and 2 in that one.
							int t_levelIndex=t_languageLevelList.p_Size();
							c_ArrayList2 t_puzzlesConfig=(new c_ArrayList2()).m_ArrayList_new();
							c_StringSet t_oldIds=(new c_StringSet()).m_StringSet_new();
							for(int t_p=0;t_p<bb_std_lang.length(t_puzzleIds);t_p=t_p+1){
								c_PuzzleConfig t_config2=(new c_PuzzleConfig()).m_PuzzleConfig_new(t_puzzleIds[t_p].trim(),t_levelIndex,t_p);
								// A duplicate id is reported but still added, so the level keeps
								// its full puzzle count.
								if(t_oldIds.p_Contains(t_config2.m_id)){
									bb_std_lang.print("ERROR: duplicate puzzle id "+t_config2.m_id);
								}else{
									t_oldIds.p_Insert(t_config2.m_id);
								}
								// A puzzle with no matching token entry keeps its default
								// m_tokens. A token that is not a number makes Integer.parseInt
								// throw.
								if(t_p<bb_std_lang.length(t_tokens)){
									t_config2.m_tokens=Integer.parseInt(t_tokens[t_p].trim().trim());
								}else{
									bb_std_lang.print("ERROR: no tokens for puzzle "+t_config2.m_id);
								}
								t_puzzlesConfig.p_Add2(t_config2);
							}
							t_languageLevelList.p_Add(new c_LevelConfig().m_LevelConfig_new(t_puzzlesConfig,t_parts[t_levelId]));
						}
					}
				}
			}
		}while(false);
	}
	public final c_PuzzleManager m_PuzzleManager_new(){
		// The per-language lists must exist before p_parseConfig runs, because parsing appends to
		// them through p_Get.
		m_levelsByLanguage=(new c_StringMap2()).m_StringMap_new();
		for(int t_langId=0;t_langId<bb_std_lang.length(c_Config.m_langActive);t_langId=t_langId+1){
			if(c_Config.m_langActive[t_langId]!=0){
				String t_langCode=bb_director.g_langCodesLong[t_langId];
				m_levelsByLanguage.p_Set2(t_langCode,(new c_ArrayList()).m_ArrayList_new());
			}
		}
		String t_configString=bb_app.g_LoadString("puzzles/config.txt");
		p_parseConfig(t_configString);
		return this;
	}
	public final int p_getLevelCount(){
		c_ArrayList t_languageLevelList=m_levelsByLanguage.p_Get(bb_director.g_uiLanguageCode(false));
		if(t_languageLevelList==null){
			return 0;
		}else{
			return t_languageLevelList.p_Size();
		}
	}
	public final c_ArrayList2 p_getLevelConfig(int t_levelId){
		c_ArrayList t_languageLevelList=m_levelsByLanguage.p_Get(bb_director.g_uiLanguageCode(false));
		if(t_languageLevelList==null){
			return null;
		}
		if(t_levelId<0 || t_levelId>=t_languageLevelList.p_Size()){
			bb_std_lang.print("ERROR: there is no level "+String.valueOf(t_levelId));
			return null;
		}else{
			return t_languageLevelList.p_Get2(t_levelId).m_puzzles;
		}
	}
	public final c_PuzzleData p_loadPuzzle(c_PuzzleConfig t_puzzle){
		// Type 1 puzzles take their language from the puzzle id and their folder from the type
		// name plus the UI language code. Every other type reads puzzles/<id>/<ui language
		// code>.txt.
		String t_lang=bb_director.g_uiLanguageCode(true);
		if(t_puzzle.m_type==1){
			t_lang=bb_filepath.g_StripAll(t_puzzle.m_id);
		}
		String t_fileId=t_puzzle.m_id;
		if(t_puzzle.m_type==1){
			t_fileId=c_PuzzleConfig.m_TYPE_IDS[1]+"/"+bb_director.g_uiLanguageCode(false);
		}
		String t_fileName="puzzles/"+t_fileId+"/"+t_lang+".txt";
		return (new c_PuzzleData()).m_PuzzleData_new(t_puzzle,t_fileName);
	}
	public final int p_getSolvedCount(int t_levelId,c_PuzzleData t_excludePuzzle){
		c_ArrayList t_languageLevelList=m_levelsByLanguage.p_Get(bb_director.g_uiLanguageCode(false));
		if(t_languageLevelList==null){
			return 0;
		}
		if(t_levelId<0 || t_levelId>=t_languageLevelList.p_Size()){
			return 0;
		}
		c_LevelConfig t_levelConfig=t_languageLevelList.p_Get2(t_levelId);
		int t_r=0;
		for(int t_p=0;t_p<t_levelConfig.m_puzzles.p_Size();t_p=t_p+1){
			c_PuzzleConfig t_puzzleConfig=t_levelConfig.m_puzzles.p_Get2(t_p);
			boolean t_isSolved=false;
			// The puzzle being played is matched by config reference, and its live in-memory
			// status is used instead of saved progress, so an unsaved solve still counts. Status 2
			// means solved.
			if(t_excludePuzzle!=null && t_puzzleConfig==t_excludePuzzle.m_puzzleConfig){
				t_isSolved=t_excludePuzzle.m_status==2;
			}else{
				c_JSONObject t_puzzleProgress=c_ProgressManager.m_getPuzzleProgress(t_puzzleConfig.m_id);
				t_isSolved=c_ProgressManager.m_getPuzzleStatus(t_puzzleProgress)==2;
			}
			if(t_isSolved){
				t_r+=1;
			}
		}
		return t_r;
	}
	public final int p_getPuzzleCount(int t_levelId){
		c_ArrayList t_languageLevelList=m_levelsByLanguage.p_Get(bb_director.g_uiLanguageCode(false));
		if(t_languageLevelList==null){
			return 0;
		}
		if(t_levelId<0 || t_levelId>=t_languageLevelList.p_Size()){
			return 0;
		}else{
			return t_languageLevelList.p_Get2(t_levelId).m_puzzles.p_Size();
		}
	}
	public final c_PuzzleData p_loadNextPuzzle(int t_levelId,int t_currentPuzzleId){
		c_ArrayList2 t_levelConfig=p_getLevelConfig(t_levelId);
		if(t_levelConfig==null){
			return null;
		}
		int t_count=t_levelConfig.p_Size();
		// The search starts one past the current puzzle and moves forward, wrapping through
		// g_wrapNumber, until it comes back to the first index it checked.
		int t_checkPuzzleId=bb_utilities.g_wrapNumber(t_currentPuzzleId+1,0,t_count-1);
		int t_firstCheckId=t_checkPuzzleId;
		do{
			c_PuzzleConfig t_puzzleConfig=t_levelConfig.p_Get2(t_checkPuzzleId);
			c_JSONObject t_puzzleProgress=c_ProgressManager.m_getPuzzleProgress(t_puzzleConfig.m_id);
			if(c_ProgressManager.m_getPuzzleStatus(t_puzzleProgress)!=2){
				return p_loadPuzzle(t_puzzleConfig);
			}
			t_checkPuzzleId+=1;
			t_checkPuzzleId=bb_utilities.g_wrapNumber(t_checkPuzzleId,0,t_count-1);
		}while(!(t_checkPuzzleId==t_firstCheckId));
		// When every puzzle in the level is solved, the search moves to the next level starting at
		// index 0. Past the last level, p_getLevelConfig prints an error and returns null, which
		// ends the recursion.
		return p_loadNextPuzzle(t_levelId+1,-1);
	}
}
